/*
 * Shows the text passed in the qiyejieshao intent extra in a single text view; the back image
 * closes the screen.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.pledge.R;

public class QiyeJieShaoActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.qiyejieshao_tv)
    TextView qiyejieshaoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiyejieshao);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        String qiyejieshao = getIntent().getStringExtra("qiyejieshao");
        // With no extra, the view keeps whatever text the layout gives it.
        if (qiyejieshao != null) {
            qiyejieshaoTv.setText(qiyejieshao);
        }
    }

    private void initData() {

    }

    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }
}
