/*
 * Lets a user ask to be attached to a bank organisation, reusing the parent activity's screen.
 * Clicks on the submit button are handled entirely here: the chosen organisation name and a
 * non-blank description are checked, then a DEPEND_ON_ORG_VERIFY ticket for the parent's targetId
 * is posted, and the screen closes on success. Every other click goes to the parent first, and
 * afterwards the search dialog's action is redirected to search only BANK organisations.
 */
package com.xp.pledge.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.RequestTicketParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

/**
 * 申请挂靠机构: a bank user without an organisation (BANK_USER_NO_ORG) picks a bank organisation
 * in the search dialog of ApplyFatherOrgActivity's screen and submits a DEPEND_ON_ORG_VERIFY ticket
 * for it.
 */
public class ApplyGuaKaoOrgActivity extends ApplyFatherOrgActivity {

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit_bt) {
            // "-" in the organisation name view means no organisation has been picked yet.
            if ("-".equals(fatherOrgNameTv.getText().toString().trim())) {
                T.showShort(this, "请选择挂靠机构");
                return;
            }
            // Whitespace-only text counts as empty here, though the untrimmed text is what gets
            // sent.
            if (applyContentEt.getText().toString().trim().length() < 1) {
                T.showShort(this, "请输入申请描述内容");
                return;
            }
            applyGuaKaoOrg(applyContentEt.getText().toString());
            return;
        }
        // The parent runs first, so this listener is set after anything the parent installs on the
        // same search field, and setOnEditorActionListener replaces the earlier listener.
        super.onViewClicked(view);
        if (view.getId() == R.id.apply_org_top_search_ll || view.getId() == R.id.search_iv) {
            // 挂靠机构只在银行机构中搜索
            EditText searchEt = topSearchdialog.findViewById(R.id.search_et);
            searchEt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                // Returning false for other IME actions leaves them to default handling; returning
                // true marks the search action consumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    T.showShort(getApplicationContext(), "请输入搜索内容");
                } else {
                    search(searchEt.getText().toString().trim(), "BANK");
                }
                return true;
            });
        }
    }

    /**
     * 申请挂靠机构--机构管理员审批
     */
    private void applyGuaKaoOrg(String desc) {
        // The progress dialog is dismissed on both the success and the error path, inside the
        // UI-thread callbacks.
        DialogUtils.showdialog(this, false, "正在提交...");
        RequestTicketParams requestTicketParams = new RequestTicketParams();
        requestTicketParams.setDesc(desc);
        requestTicketParams.setTargetId(targetId);
        requestTicketParams.setType("DEPEND_ON_ORG_VERIFY");
        String url = "https://api.pledge.example/gw/collateral/app/ticket/request";
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, new Gson().toJson(requestTicketParams), new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                Log.e("pledge-----", url + json);
                GsonModel bean = new Gson().fromJson(json, GsonModel.class);
                // The response is parsed on the callback's thread and only the UI work is posted
                // to the main thread. The screen closes only on success, so a failed request can
                // be sent again.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (bean.isSuccess()) {
                        T.showLong(getApplicationContext(), "已提交申请，请等待机构管理员审批，审批结果将以App通知和手机短信告知。");
                        finish();
                    } else {
                        T.showShort(getApplicationContext(), bean.getError());
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----error", url + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    T.showShort(getApplicationContext(), "提交失败，请检查网络后重试");
                });
            }
        });
    }
}
