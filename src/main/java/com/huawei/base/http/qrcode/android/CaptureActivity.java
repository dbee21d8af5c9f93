/*
 * Stand-in for a QR-code scanning screen: scanning needs a camera, which is a device. This plain
 * screen lets the user enter the code's text instead and hands it back to the caller the same way
 * a scan would, as the "codedContent" extra with RESULT_OK.
 */
package com.huawei.base.http.qrcode.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText etCode = new EditText(this);
        etCode.setHint("请输入二维码内容");
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        root.addView(etCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(btnOk, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("codedContent", code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
