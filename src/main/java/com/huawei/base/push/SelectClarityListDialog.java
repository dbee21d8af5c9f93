/*
 * Shows a dialog with four clarity choices (smooth, standard, high and super definition), two
 * on/off toggle buttons, and an adaptive section shown only when the constructor flag asks for it.
 * onCreate finds the views and wires the four choices; onStart sets the adaptive section's
 * visibility and the toggle listeners. Tapping a choice stores its label, passes it to the
 * callback, highlights that row in the definition colour, turns the other three white and
 * dismisses. The toggles only flip their own flag and background; their state is never passed to
 * the callback.
 */
package com.huawei.base.push;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.base.R;

public class SelectClarityListDialog extends Dialog implements View.OnClickListener {

    private SelectClarityListCallBack clarityListCallBack;

    private TextView tvSmooth,tvHighDefinition,tvStandardDefinition,tvSuperDefinition;
    private Button btnBitrate,btnResolution;

    /**
     * Both toggles start off (false). Each click flips the flag and swaps the button background
     * between the on and off drawables. The flags stay in this instance across shows.
     */
    private boolean isClickBitrate,isClickResolution;

    private Context context;

    /**
     * Set once in the constructor; initData turns it into VISIBLE or GONE for the adaptive section
     * on every start.
     */
    private boolean isShow;


    /**
     * Label of the last tapped choice; null until the first tap.
     */
    private String text;


    public interface SelectClarityListCallBack{
        void getText(String text);
    }

    /**
     * Pass a non-null callback, because onClick calls it on every choice tap without checking for
     * null.
     */
    public SelectClarityListDialog(@NonNull Context context, SelectClarityListCallBack clarityListCallBack,boolean isShow) {
        super(context,R.style.dialog_1);
        this.clarityListCallBack = clarityListCallBack;
        this.isShow = isShow;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_clarity);
        initView();
        initListener();
        // Smooth starts highlighted. The other three keep their layout colours until a choice sets
        // all four.
        tvSmooth.setTextColor(getContext().getResources().getColor(R.color.definition));


    }

    private void initListener() {
        tvSmooth.setOnClickListener(this);
        tvHighDefinition.setOnClickListener(this);
        tvStandardDefinition.setOnClickListener(this);
        tvSuperDefinition.setOnClickListener(this);

    }

    private void initView() {
        tvSmooth = findViewById(R.id.tv_smooth);
        tvHighDefinition = findViewById(R.id.tv_high_definition);
        tvStandardDefinition = findViewById(R.id.tv_standard_definition);
        tvSuperDefinition = findViewById(R.id.tv_super_definition);

        btnBitrate = findViewById(R.id.btn_bitrate);
        btnResolution = findViewById(R.id.btn_resolution);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        if (isShow){
            findViewById(R.id.ll_adaptive).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_adaptive).setVisibility(View.GONE);
        }



        // These listeners are set in onStart, so each show replaces them, since a view holds only
        // one click listener. The toggle flags persist in the fields.
        btnBitrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickBitrate){
                    isClickBitrate = true;
                    btnBitrate.setBackground(context.getResources().getDrawable(R.drawable.icon_turn_on_bg));
                }else {
                    isClickBitrate = false;
                    btnBitrate.setBackground(context.getResources().getDrawable(R.drawable.icon_turn_off_big));
                }

            }
        });


        btnResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickResolution){
                    isClickResolution = true;
                    btnResolution.setBackground(context.getResources().getDrawable(R.drawable.icon_turn_on_bg));
                }else {
                    isClickResolution = false;
                    btnResolution.setBackground(context.getResources().getDrawable(R.drawable.icon_turn_off_big));
                }

            }
        });




    }

    /**
     * Returns the last chosen label, or null if nothing has been picked.
     */
    public String getText() {
        return text;
    }

    /**
     * Dispatches by view id. Only the four choice TextViews use this listener, so any id other
     * than the first three goes to the else branch, which handles super definition.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_smooth){
            text = tvSmooth.getText().toString();
            // text is assigned before the callback runs, so getText already returns the new label
            // if the callback reads it. The colours change and the dialog dismisses only after the
            // callback returns.
            clarityListCallBack.getText(text);
            tvSmooth.setTextColor(getContext().getResources().getColor(R.color.definition));
            tvStandardDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            tvHighDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            tvSuperDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            dismiss();
        }else if(v.getId() == R.id.tv_standard_definition){
            text = tvStandardDefinition.getText().toString();
            clarityListCallBack.getText(text);
            tvSmooth.setTextColor(getContext().getResources().getColor(R.color.white));
            tvStandardDefinition.setTextColor(getContext().getResources().getColor(R.color.definition));
            tvHighDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            tvSuperDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            dismiss();
        }else if(v.getId() == R.id.tv_high_definition){
            text = tvHighDefinition.getText().toString();
            clarityListCallBack.getText(text);
            tvSmooth.setTextColor(getContext().getResources().getColor(R.color.white));
            tvStandardDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            tvHighDefinition.setTextColor(getContext().getResources().getColor(R.color.definition));
            tvSuperDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            dismiss();
        }else {
            text = tvSuperDefinition.getText().toString();
            clarityListCallBack.getText(text);
            tvSmooth.setTextColor(getContext().getResources().getColor(R.color.white));
            tvStandardDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            tvHighDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
            tvSuperDefinition.setTextColor(getContext().getResources().getColor(R.color.definition));
            dismiss();
        }
    }
}
