/*
 * Loads one insurance record from the server and shows its parties, contract, coverage, dates,
 * type and expiry status. initView reads the record id and the ear tag label from the launching
 * intent. initData then posts an empty-bodied request with the token, and the success callback
 * parses the JSON into baoXianDetailBean, which updateView later reads on the main thread. The ear
 * tag shown comes from the intent, not from the response. A reply without a JSON object closes the
 * screen, while a network error only closes the progress dialog and leaves the views as laid out.
 */
package com.xp.pledge.activity;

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
import com.xp.pledge.bean.BaoXianDetailBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;

public class BaoXianDetailActivity extends AppCompatActivity {

    int baoxianId;
    String erbiaohao;
    @BindView(R.id.ear_tag)
    TextView ear_tag;
    @BindView(R.id.expire_status_text)
    TextView expire_status_text;
    @BindView(R.id.insured_org)
    TextView insured_org;
    @BindView(R.id.insurer_org)
    TextView insurer_org;
    @BindView(R.id.contract_sn)
    TextView contract_sn;
    @BindView(R.id.insurance_type)
    TextView insurance_type;
    @BindView(R.id.insured_amount)
    TextView insured_amount;
    @BindView(R.id.insured_money)
    TextView insured_money;
    @BindView(R.id.insurance_valid_from)
    TextView insurance_valid_from;
    @BindView(R.id.insurance_expire_at)
    TextView insurance_expire_at;
    @BindView(R.id.expire_status_icon)
    ImageView expire_status_icon;
    /**
     * Written on the network callback thread and read by updateView on the main thread.
     */
    BaoXianDetailBean baoXianDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxian_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void getBaoxianDetail() {
        DialogUtils.showdialog(this, false, "正在加载...");
        // The id is placed in the path. For example, baoxianId 42 gives a path ending in
        // /insurance/42/details, and a missing extra gives 0.
        String url_baoxian = "https://www.pledge-app.example/gw/collateral/common/insurance"+"/" + baoxianId + "/details";
        Log.e("zhangsan-----", url_baoxian + "X-AUTH-TIMESTAMP==="+ System.currentTimeMillis());
        OkHttpUtils.getInstance().dopostBodyAndtoken(url_baoxian, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("zhangsan-----", url_baoxian + "===success===" + response);
                // Checks for an opening brace before parsing, so a plain-text or empty reply
                // closes the screen instead of reaching Gson.
                if (!response.contains("{")) {
                    finish();
                    return;
                }
                Gson gson = new Gson();
                baoXianDetailBean = gson.fromJson(response, BaoXianDetailBean.class);
                runOnUiThread(() -> {
                    // Nothing is filled in when the success flag is false or data is null. The
                    // dialog is already dismissed, so the screen keeps its layout defaults.
                    if (baoXianDetailBean.isSuccess()) {
                        runOnUiThread(() -> {
                            if (baoXianDetailBean.getData() != null) {
                                updateView();
                            }
                        });
                    }
                });

            }

            @Override
            public void onError(final String error) {
                Log.e("zhangsan-----", url_baoxian + "===error===" + error);
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    private void initData() {
        getBaoxianDetail();
    }

    private void initView() {
        // When the extras are absent, the id becomes 0 and erbiaohao becomes null, which leaves
        // the ear tag view empty.
        baoxianId = getIntent().getIntExtra("baoxianId", 0);
        erbiaohao = getIntent().getStringExtra("erbiaohao");
    }

    private void updateView() {
        BaoXianDetailBean.Data data = baoXianDetailBean.getData();
        ear_tag.setText(erbiaohao);
        insured_org.setText(data.getInsuredOrg());
        insurer_org.setText(data.getInsurerOrg());
        contract_sn.setText(data.getContractSn());
        insured_amount.setText(String.valueOf(data.getInsuredTotalNumber()));
        insured_money.setText(String.valueOf(data.getInsuredAmountPerAnimal()));
        insurance_valid_from.setText(data.getValidFrom());
        insurance_expire_at.setText(data.getExpireAt());
        // The type must be non-null, because it is upper-cased before the lookup. Its upper-case
        // form must also be a key in INSURANCE_TYPE_MAP, which yields the string resource id
        // shown.
        String insuranceTypeText = data.getType();
        int resourceId = EnumUtils.Insurances.INSURANCE_TYPE_MAP.get(insuranceTypeText.toUpperCase());
        insuranceTypeText = this.getString(resourceId);
        insurance_type.setText(insuranceTypeText);
        // Only the three listed statuses change the text and the icon. Any other value leaves both
        // as laid out, and a null status throws, as a switch on a null String does.
        switch (data.getStatus()) {
            case "NORMAL":
                expire_status_text.setText(R.string.insurance_status_normal);
                expire_status_icon.setBackgroundResource(R.drawable.dot_green_20dp);
                break;
            case "WILL_EXPIRE":
                expire_status_text.setText(R.string.insurance_status_will_expire);
                expire_status_icon.setBackgroundResource(R.drawable.dot_orange_20dp);
                break;
            case "EXPIRED":
                expire_status_text.setText(R.string.insurance_status_expired);
                expire_status_icon.setBackgroundResource(R.drawable.dot_red_20dp);
                break;
        }
    }


    /**
     * Only the back image is routed here, so the switch has a single case.
     */
    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }
}
