/*
 * Lets the user write a new topic with a title and a body, checks that both are non-empty on
 * submit, and posts them as JSON to the server. onCreate binds the views through ButterKnife and
 * attaches a live character counter to the body field. The commit click fills the shared
 * CreateNewHuaTiParams instance and then calls sendMessage, which shows a progress dialog and
 * sends the request. The network callbacks close the dialog and show the outcome as a toast on the
 * UI thread; on success they also post a Message with what 7001 on EventBus and close the page.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.CreateNewHuaTiParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建新话题页面
 */
public class CreateHuaTiActivity extends AppCompatActivity {
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    @BindView(R.id.project_name_et)
    EditText projectNameEt;

    /**
     * Reused across submits: each commit overwrites the title and content before serialization, so
     * a retry after a failure sends the latest text.
     */
    CreateNewHuaTiParams createNewHuaTiParams = new CreateNewHuaTiParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_huati);
        // Binding has to come before initView, because the watcher is attached to contentEt, which
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initView();
        initData();
    }



    private void initView() {

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter from the whole field after every edit, so 12 characters
                // show "12/1000"; the 1000 is only displayed here and is not enforced.
                contentCountTv.setText(contentEt.getText().length() + "/1000");
            }
        });
    }

    private void initData() {

    }

    @OnClick({R.id.activity_back_img, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                                // Each empty field stops the submit with its own toast and leaves
                                // the params untouched.
                                if (projectNameEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入标题");
                    return;
                }
                if (contentEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入新话题内容");
                    return;
                }
                                createNewHuaTiParams.setTitle(projectNameEt.getText().toString());
                createNewHuaTiParams.setContent(contentEt.getText().toString());

                sendMessage();
                break;
        }
    }

    private void sendMessage() {
        // The progress dialog stays up until one of the callbacks below dismisses it.
        DialogUtils.showdialog(this, false, "正在发表...");
        Gson g = new Gson();
        String params = g.toJson(createNewHuaTiParams);
        final String url = "https://www.api-host.example/gw/collateral/app/home/communication/add";

        Log.e("devlog-----", url + params);
        // Every toast and finish in these callbacks is wrapped in runOnUiThread, so that UI work
        // runs on the main thread whichever thread delivers the result.
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, params, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String response) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + " -- success -- " + response);
                // A response with no "{" is not parsed, and the user is told the post failed.
                if(response.contains("{") == false) {
                    runOnUiThread(() -> T.showShort(getApplicationContext(), "发表失败"));
                    return;
                }
                Gson g = new Gson();
                // Parsing happens on the callback thread; only the success check and its UI
                // effects run on the main thread.
                GsonModel model = g.fromJson(response, GsonModel.class);
                runOnUiThread(()->{
                            // On success, EventBus subscribers receive the 7001 message before
                            // this page finishes; on failure the server's error text is shown and
                            // the page stays open for another try.
                            if(model.isSuccess()){
                                T.showShort(getApplicationContext(), "发表成功");
                                Message message = new Message();
                                message.what = 7001;
                                EventBus.getDefault().post(message);
                                finish();
                            }else{
                                T.showShort(getApplicationContext(), model.getError());
                            }
                        }
                );
            }

            @Override
            public void onError(String error) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + "error" + error);
                // A network error gets the same failure toast as a response without JSON.
                runOnUiThread(() -> T.showShort(getApplicationContext(), "发表失败"));
            }
        });
    }
}
