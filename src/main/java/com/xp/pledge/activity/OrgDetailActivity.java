/*
 * Shows an organisation's registration details and admin contact. An Intent flag picks the source:
 * either the signed-in user's own organisation is requested from the server, or the caller passes
 * an OrgBean as JSON. Both paths set the shared orgBean field and then call updateView to copy it
 * into the text views. The click handler reads the same field to dial the admin phone or open the
 * company home page, and the phone click does nothing while orgBean is still null.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.MyOrgInfoBean;
import com.xp.pledge.bean.OrgBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

public class OrgDetailActivity extends AppCompatActivity {
    /**
     * Endpoint for the current user's own organisation, requested through OkHttpUtils in
     * getMyOrdInfo.
     */
    private static final String API_OF_MY = "https://collateral.example/gw/collateral/app/org/my";

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.org_detail_name)
    TextView orgDetailName;
    @BindView(R.id.org_code)
    TextView orgCode;
    @BindView(R.id.org_faren)
    TextView orgFaren;
    @BindView(R.id.org_ziben)
    TextView orgZiben;
    @BindView(R.id.org_chengliriqi)
    TextView orgChengliriqi;
    @BindView(R.id.org_qixian)
    TextView orgQixian;
    @BindView(R.id.org_address)
    TextView orgAddress;
    @BindView(R.id.org_fanwei)
    TextView orgFanwei;
    @BindView(R.id.org_admin_name)
    TextView orgAdminName;
    @BindView(R.id.org_admin_phone)
    TextView orgAdminPhone;
    @BindView(R.id.org_detail_iv)
    ImageView orgDetailIv;
    /**
     * The organisation being shown; null until the JSON extra is parsed or the request returns,
     * and read by updateView and onViewClicked.
     */
    OrgBean orgBean;
    /**
     * When true, data comes from the server instead of the orgDetailJson extra.
     */
    boolean flag_mine_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The flag defaults to false, so a caller that omits it must supply orgDetailJson or the
        // screen stays empty.
        flag_mine_fragment = getIntent().getBooleanExtra("flag_mine_fragment", false);
        if (flag_mine_fragment) {
            // Returns before the data arrives; updateView runs later from the request callback.
            getMyOrdInfo();
        } else {
            String orgDetailJson = getIntent().getStringExtra("orgDetailJson");
            if (orgDetailJson != null) {
                orgBean = new Gson().fromJson(orgDetailJson, OrgBean.class);
                if (orgBean != null) {
                    updateView();
                }
            }
        }
    }

    private void getMyOrdInfo() {
        // The dialog stays up until one of the two callbacks dismisses it.
        DialogUtils.showdialog(OrgDetailActivity.this, false, "正在加载...");
        String X_AUTH_TIMESTAMP = "X-AUTH-TIMESTAMP===" + System.currentTimeMillis();
        Log.e("debug-----", API_OF_MY + X_AUTH_TIMESTAMP);
        // View changes in both callbacks are posted through runOnUiThread.
        OkHttpUtils.getInstance().dogetBodyAndtoken(API_OF_MY, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", API_OF_MY + " -- success -- " + json);
                // A response containing no brace is not parsed, which leaves the dialog dismissed
                // and the fields empty.
                if (json.contains("{")) {
                    MyOrgInfoBean bean = new Gson().fromJson(json, MyOrgInfoBean.class);
                    // When the server reports failure nothing is shown and the activity stays
                    // open, unlike the onError path.
                    if (bean.isSuccess() == true) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (bean.getData() != null) {
                                    // The title is changed only on this path, so the
                                    // own-organisation view and the passed-in view differ in their
                                    // heading.
                                    activityTitle.setText("我的机构");
                                    orgBean = bean.getData();
                                    updateView();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("debug-----", API_OF_MY + "error" + msg);
                // With no organisation to show, the dialog is closed and the activity finishes.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });
            }
        });
    }

    /**
     * Expects orgBean to be non-null; both callers check before calling.
     */
    private void updateView() {
        orgDetailName.setText(orgBean.getName());
        orgCode.setText(orgBean.getUniformSocialCreditCode());
        orgFaren.setText(orgBean.getLegalRepresentative());
        orgZiben.setText(orgBean.getRegisteredCapital());
        orgChengliriqi.setText(orgBean.getRegisteredDate());
        orgQixian.setText(orgBean.getBusinessPeriod());
        orgAddress.setText(orgBean.getAddress());
        orgFanwei.setText(orgBean.getBusinessScope());
        orgAdminName.setText(orgBean.getAdminName());
        orgAdminPhone.setText(orgBean.getAdminTelephone());
        // INVISIBLE keeps the icon's space in the layout, so the neighbouring views keep their
        // positions whether or not market info exists.
        if (orgBean.isExistMktInfo()) {
            orgDetailIv.setVisibility(View.VISIBLE);
        } else {
            orgDetailIv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.activity_back_img, R.id.org_admin_phone, R.id.org_detail_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.org_admin_phone:
                // Guards against a click that arrives before the server response has set orgBean.
                if (orgBean != null) {
                    callPhone(orgBean.getAdminTelephone());
                }
                break;
            case R.id.org_detail_iv:
                // Opens the company home page, passing the organisation id, only when market info
                // exists; otherwise it shows a short toast.
                if (orgBean != null && orgBean.isExistMktInfo()) {
                    Intent intent = new Intent(getApplicationContext(), CompanyHomePageActivity.class);
                    intent.putExtra("orgId",orgBean.getId());
                    startActivity(intent);
                } else {
                    T.showShort(this, "");
                }
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
     * call.
     */
    public void callPhone(String telPhone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telPhone);
        intent.setData(data);
        startActivity(intent);
    }

    private void initData() {

    }
}
