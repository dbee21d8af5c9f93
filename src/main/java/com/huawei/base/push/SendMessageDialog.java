/*
 * Collects a barrage message in a dialog and hands it to a callback. onCreate finds the edit box,
 * send button and counter and wires the button. onStart adds a text watcher that restyles the
 * counter and button for empty or non-empty input and shows the length as n/300. Tapping send
 * passes non-empty text to the callback and dismisses; empty input only shows a toast.
 * showSuccessUI clears the box and resets the counter.
 */
package com.huawei.base.push;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.base.R;

public class SendMessageDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private EditText edSendBarrage;
    private Button btnSendBarrage;
    private TextView tvBarrageNumber;

    private SendBarrageCallBack callBack;

    public interface SendBarrageCallBack{

        void sendBarrage(String message);

    }


    public SendMessageDialog( @NonNull Context context, SendBarrageCallBack callBack) {
        super(context,R.style.dialog);
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_message_dialog);
        initView();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        edSendBarrage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "hi" gives length 2: the counter turns black, the button
                // text turns white and the counter reads "2/300". Deleting back to empty restores
                // the faded black_30 and black_20 colours.
                if (s.length() > 0){
                    tvBarrageNumber.setTextColor(context.getResources().getColor(R.color.black));
                    btnSendBarrage.setTextColor(context.getResources().getColor(R.color.white));
                    // Context.getDrawable exists only from API 21. Below that, the button keeps
                    // its current background and only the colours change.
                    if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                        btnSendBarrage.setBackground(getContext().getDrawable(R.drawable.send_barrage_selected_bg));
                    }

                }else {
                    tvBarrageNumber.setTextColor(context.getResources().getColor(R.color.black_30));
                    btnSendBarrage.setTextColor(context.getResources().getColor(R.color.black_20));
                    if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                        btnSendBarrage.setBackground(getContext().getDrawable(R.drawable.send_barrage_btn_bg));
                    }
                }

                // %s prints the int length, so 12 characters show as "12/300". This class only
                // displays the limit and does not enforce it.
                tvBarrageNumber.setText(String.format("%s/300", s.length()));
            }
        });

    }

    private void showInput(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm != null) {
            imm.toggleSoftInput(0,
                    // 这个方法是切换软键盘开启与关闭状态的
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }





    private void initListener() {
        btnSendBarrage.setOnClickListener(this);
    }

    private void initView() {
        edSendBarrage = findViewById(R.id.ed_barrage_message);
        btnSendBarrage = findViewById(R.id.btn_send_barrage);
        tvBarrageNumber = findViewById(R.id.tv_send_number);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no callback is set. TextUtils.isEmpty treats only zero-length
        // text as empty, so whitespace-only text is still sent.
        if (callBack != null && v.getId() == R.id.btn_send_barrage){
            if (!TextUtils.isEmpty(edSendBarrage.getText().toString())){
                callBack.sendBarrage(edSendBarrage.getText().toString());
                dismiss();
            }else {
                Toast.makeText(context,"输入的信息不能为空",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Call only after onCreate, since it uses the views found there.
     */
    public void showSuccessUI(){
        // Clearing the text also fires the watcher, if one is attached, which restores the
        // empty-state colours and counter. The explicit "0/300" keeps the counter right even when
        // no watcher is attached.
        edSendBarrage.setText("");
        tvBarrageNumber.setText("0/300");
    }


}
