/*
 * Lets the user fill in a new pledged item for the project whose id arrives in the "projectId"
 * extra, then posts it to the server. On create it registers with EventBus and loads the list of
 * pricing units, which backs the bottom picker for the pricing method. Category and camera choices
 * are made in other activities and come back as EventBus Message events, which onReceive stores in
 * the shared createZhiYaWuParams. The commit button validates the form, then createZhiYaWu fills
 * in the remaining fields, posts the JSON and, on success, broadcasts a Message and closes.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.ZhiYaWuTypeBean;
import com.xp.pledge.params.CreateZhiYaWuParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.xp.pledge.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class AddZhiYaWuActivity extends AppCompatActivity {

    @BindView(R.id.zhiyawu_name_et)
    EditText zhiyawuNameEt;
    @BindView(R.id.zhiyawu_type_tv)
    TextView zhiyawuTypeTv;
    @BindView(R.id.zhiyawu_price_et)
    EditText zhiyawuPriceEt;
    @BindView(R.id.zhiyawu_video_tv)
    TextView zhiyawuVideoTv;
    @BindView(R.id.zhiyawu_price_type_tv)
    TextView zhiyawuPriceTypeTv;

    /**
     * Read from the intent in initView and 0 when the extra is absent; it is sent to both chooser
     * activities and built into the submit URL.
     */
    int projectId;

    private OptionPicker mJianGuanPicker;
    /**
     * Pricing units loaded by getPriceTypeList. It is only changed on the UI thread, where the
     * picker also reads it, and it stays empty until the request succeeds.
     */
    List<ZhiYaWuTypeBean.DataBean> datas=new ArrayList<>();
    /**
     * Set from the picked row's value when a pricing method is chosen; the request body takes the
     * unit from the label text instead.
     */
    private String jianguanid = "1";


    /**
     * Request body built up over the activity's life: categories and camera ids arrive through
     * onReceive, and the rest is filled in just before posting.
     */
    CreateZhiYaWuParams createZhiYaWuParams=new CreateZhiYaWuParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhi_ya_wu);
        ButterKnife.bind(this);
        // Registration has to be in place before the user opens the choosers, since their results
        // arrive only as events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    private void initView() {
        projectId=getIntent().getIntExtra("projectId",0);
    }

    private void initData() {
        getPriceTypeList();
    }

    private void getPriceTypeList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/collateral/unitName/list";
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // Each callback step that touches the dialog or datas is wrapped in runOnUiThread.
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("xiaopeng-----", url + " -- success -- " + response);
                // A body without a brace skips parsing, and an unsuccessful response leaves datas
                // unchanged without any message; the loading dialog is dismissed in both cases.
                if (response.contains("{")) {
                    ZhiYaWuTypeBean bean = new Gson().fromJson(response, ZhiYaWuTypeBean.class);
                    if (bean.isSuccess()) {
                        runOnUiThread(() -> {
                            // Clearing first keeps a repeated load from duplicating entries.
                            datas.clear();
                            datas.addAll(bean.getData());
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    @OnClick({R.id.activity_back_img, R.id.zhiyawu_type_ll,R.id.zhiyawu_video_ll,R.id.commit_bt,R.id.zhiyawu_price_type_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.zhiyawu_price_type_ll:
                initJianGuanTypePickerView();
                break;
            case R.id.zhiyawu_type_ll:
                // The current categories string goes along so the chooser can start from it; the
                // new choice comes back as a 5001 event, not as an activity result.
                Intent intent=new Intent(AddZhiYaWuActivity.this,ZhiYaWuTypeActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("zhiyawuType",createZhiYaWuParams.getCategories());
                startActivity(intent);
                break;
            case R.id.zhiyawu_video_ll:
                // The chosen camera ids come back as a 6001 event handled in onReceive.
                Intent videoIntent=new Intent(AddZhiYaWuActivity.this,VideoLinkActivity.class);
                videoIntent.putExtra("projectId",projectId);
                startActivity(videoIntent);
                break;
            case R.id.commit_bt:
                // Checks run in order and stop at the first failure with a toast: the name, then
                // the category label still showing the placeholder, then the pricing label still
                // showing the placeholder, then the price.
                if(zhiyawuNameEt.getText().toString().trim().length()<1){
                    T.showShort(AddZhiYaWuActivity.this,"请输入质押物名称");
                    return;
                }
                if("请选择".equals(zhiyawuTypeTv.getText().toString().trim())){
                    T.showShort(AddZhiYaWuActivity.this,"请选择质押物类别");
                    return;
                }
                if("请选择".equals(zhiyawuPriceTypeTv.getText().toString().trim())){
                    T.showShort(AddZhiYaWuActivity.this,"请选择计价方式");
                    return;
                }
                // The price is optional. When present it must pass InputUtil.isOnlyPointNumber and
                // then parse to a value above 0, so an entry such as 0 is rejected even if its
                // format passes.
                if(!TextUtils.isEmpty(zhiyawuPriceEt.getText().toString().trim())){
                    if(!InputUtil.isOnlyPointNumber(zhiyawuPriceEt.getText().toString().trim())){
                        T.showShort(AddZhiYaWuActivity.this,"质押物单价格式错误，请重新输入");
                        return;
                    }else if(Float.parseFloat(zhiyawuPriceEt.getText().toString().trim())<=0){
                        T.showShort(AddZhiYaWuActivity.this,"质押物单价格式错误，请重新输入");
                        return;
                    }
                }
                createZhiYaWu();
                break;

        }
    }

    /**
     * Builds a fresh single-column picker on every tap, filled from datas; if the unit list has
     * not loaded yet, the picker has no rows.
     */
    private void initJianGuanTypePickerView() {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(AddZhiYaWuActivity.this);
        centerDecoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1)
                .setMargin(Util.dip2px(AddZhiYaWuActivity.this, 10),
                        Util.dip2px(AddZhiYaWuActivity.this, -3),
                        Util.dip2px(AddZhiYaWuActivity.this, 10),
                        Util.dip2px(AddZhiYaWuActivity.this, -3));
        // The 1 is the column count. The listener copies the picked row's value and name, and the
        // name goes to the label that both validation and the request body read.
        mJianGuanPicker = new OptionPicker.Builder(AddZhiYaWuActivity.this,1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] items) {
                Province item1 = (Province) items[0];
                if (item1 != null) {
                    jianguanid = item1.getValue();
                    zhiyawuPriceTypeTv.setText(item1.name);
                }
            }
        })
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView view, LinearLayout.LayoutParams lp) {
                        int type = (int) view.getTag();
                        view.setVisibleItemCount(3);
                        view.setCenterDecoration(centerDecoration);
                        view.setColor(Color.BLACK, Color.GRAY);
                        view.setTextSize(14, 18);
                    }
                })
                .create();
        int padding = Util.dip2px(AddZhiYaWuActivity.this, 20);
        mJianGuanPicker.setPadding(0, padding, 0, padding);

        PickerDialog pickerDialog = (PickerDialog) mJianGuanPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        TextView title = pickerDialog.getTitleView();
        title.setText("计价方式");
        // Tapping outside the sheet closes it without a selection, so the label keeps its previous
        // text.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        List<Province> dataSet = new ArrayList<>();
        // Each row's id is its index in datas and its name is the unit value, so row i corresponds
        // to datas.get(i).
        for (int i = 0; i < datas.size(); i++) {
            Province item = new Province();
            item.id = i;
            item.name = datas.get(i).getValue();
            dataSet.add(item);
        }
        mJianGuanPicker.setData(dataSet);
        // Preselect the pricing method currently shown
        for(int i=0;i<datas.size();i++){
            // The matching row's index is passed as a string. While the label still shows the
            // placeholder, no unit matches and no row is preselected.
            if(datas.get(i).getValue().equals(zhiyawuPriceTypeTv.getText().toString().trim())){
                mJianGuanPicker.setSelectedWithValues(i + "");
            }
        }
        mJianGuanPicker.show();
    }

    private void createZhiYaWu(){
        DialogUtils.showdialog(this, false, "正在提交...");
        // projectId is part of the path, so when the extra is missing the request goes to project
        // 0.
        String url = "https://www.pledge-service.example/gw/collateral/common/project/"+projectId+"/collateral/new";
        createZhiYaWuParams.setName(zhiyawuNameEt.getText().toString().trim());
        createZhiYaWuParams.setUnitName(zhiyawuPriceTypeTv.getText().toString().trim());
        // The unit price is set only when the field is non-empty, so an empty field leaves the
        // price already held in the params object untouched.
        if(!TextUtils.isEmpty(zhiyawuPriceEt.getText().toString().trim())){
            createZhiYaWuParams.setUnitPrice(zhiyawuPriceEt.getText().toString().trim());
        }
        createZhiYaWuParams.setProjectId(projectId);

        String param= new Gson().toJson(createZhiYaWuParams);
        Log.e("xiaopeng====",param);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, param, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("xiaopeng-----", url + response);
                // Same brace check as the list request. On success the toast, the event and finish
                // all run on the UI thread; a failure shows the server's error text and keeps the
                // form open for another try.
                if (response.contains("{")) {
                    GsonModel bean = new Gson().fromJson(response, GsonModel.class);

                    runOnUiThread(() -> {
                        if (bean.isSuccess()) {
                            T.showShort(getApplicationContext(), "添加成功");

                            // Tell listeners that a pledged item was added
                            Message message = new Message();
                            // Subscribers act on the what code 5005 alone, since no payload is
                            // attached; this activity's own onReceive ignores that code.
                            message.what = 5005;
                            EventBus.getDefault().post(message);

                            finish();
                        } else {
                            T.showShort(getApplicationContext(), bean.getError());
                        }

                    });
                }
            }

            @Override
            public void onError(String error) {
                // A network error only closes the dialog; no message is shown and the form stays
                // as it was.
                Log.e("xiaopeng-----", url + "===error===" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Runs on the main thread for every posted Message; any code other than 5001 and 6001 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            // Selected categories, joined by "/"
            case 5001:
                String bean=(String)message.obj;
                createZhiYaWuParams.setCategories(bean);
                // An empty string is stored as it is, and the label goes back to the placeholder.
                if(bean.length()>0){
                    String [] strs=bean.split("/");
                    // More than three parts are shortened. "A/B/C/D" splits into 4, so the label
                    // shows "A/B/C" with a trailing suffix, while "A/B" is shown whole; the params
                    // keep the full string either way.
                    if(strs.length>3){
                        zhiyawuTypeTv.setText(strs[0]+"/"+strs[1]+"/"+strs[2]+"等");
                    }else{
                        zhiyawuTypeTv.setText(bean);
                    }
                }else{
                    zhiyawuTypeTv.setText("请选择");
                }
                break;

            // Selected camera ids
            case 6001:
                // The list's size drives the label, so three ids show a count of 3 and an empty
                // list restores the placeholder. The list is then handed to the params for the
                // request.
                List videos=(List) message.obj;
                if(videos.size()>0){
                    zhiyawuVideoTv.setText("已选"+videos.size()+"个");
                }else{
                    zhiyawuVideoTv.setText("请选择");
                }

                createZhiYaWuParams.setCameraIds(videos);

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
