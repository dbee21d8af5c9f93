/*
 * Collects a project name, a manager chosen by searching users and, when the type row is visible,
 * a project type, then submits them as a JSON create request. The manager search runs in a dialog
 * at the top of the screen. There the keyword is URL-encoded and sent with the organization id,
 * and the results fill the shared datas list behind the dialog adapter. Tapping a result row
 * copies that user's name, phone and position into the form and stores their id in targetId. The
 * type picker writes jianguanid and the label text, and createProject reads that label text to
 * choose the category. A successful create posts a Message with what 5007 on EventBus and shows a
 * confirmation dialog whose button closes the page.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DialogTopSearchUserAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.SearchUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.params.CreateProjectParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.xp.pledge.view.PickerDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * 创建项目
 */
public class CreateProjectActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.project_name_et)
    EditText projectNameEt;
    @BindView(R.id.jingli_tv)
    TextView jingliTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.zhiwei_tv)
    TextView zhiweiTv;
    @BindView(R.id.create_project_type_tv)
    TextView create_project_type_tv;
    @BindView(R.id.create_project_type_ll)
    LinearLayout create_project_type_ll;
    /**
     * Rebuilt on every tap of the type row; it is kept only so its dialog can be configured after
     * creation.
     */
    private OptionPicker mJianGuanPicker;
    /**
     * Holds the value of the last picked type option; it starts at "1" and is overwritten by the
     * picker callback.
     */
    private String jianguanid = "1";
    /**
     * Holds the id of the user picked in the search dialog; it stays -1 until a result row is
     * tapped, and that value is what gets sent as the manager id.
     */
    int targetId = -1;
    /**
     * The single list behind the search adapter; it is cleared each time the dialog opens and
     * replaced wholesale by each successful search.
     */
    List<UserBean> datas = new ArrayList<>();
    DialogTopSearchUserAdapter dialog_adapter;
    Dialog topSearchdialog;
    TextView search_count_tv;
    LinearLayout top_search_data_ll;
    RecyclerView dialog_rv;
    /**
     * Created once and reused; its content view is inflated again each time it is shown.
     */
    Dialog finishDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_project);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.activity_back_img, R.id.commit_bt, R.id.search_user_iv, R.id.create_project_type_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.create_project_type_ll:
                selecteProjectType();
                break;
            case R.id.search_user_iv:
                showSearchDialog();
                break;
            case R.id.commit_bt:
                                                // The name is trimmed only for this check and is
                                                // submitted untrimmed.
                                                if (projectNameEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入项目名称");
                    return;
                }
                // A manager counts as chosen only once the label no longer reads "请选择"; the
                // search-row tap replaces that text with the user's name.
                if ("请选择".equals(jingliTv.getText().toString().trim())) {
                    T.showShort(getApplicationContext(), "请选择经理");
                    return;
                }

                // When the type row is hidden, the type check is skipped; when it is visible,
                // submit is blocked while the label still reads "请选择项目类型".
                if (!hasCategorySelector()) {
                    createProject(projectNameEt.getText().toString());
                } else {
                    if (!"请选择项目类型".equals(create_project_type_tv.getText().toString().trim())) {
                        createProject(projectNameEt.getText().toString());
                    } else {
                        T.showShort(getApplicationContext(), "请选择项目类型");
                    }
                }

                break;
        }
    }

    /**
     * Type selection applies only while its row is visible; both the validation and
     * createProject's choice of category depend on this.
     */
    private boolean hasCategorySelector() {
        return create_project_type_ll.getVisibility() == View.VISIBLE;
    }


    private void selecteProjectType() {
        final DefaultCenterDecoration defaultCenterDecoration = new DefaultCenterDecoration(this);
        defaultCenterDecoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3));

        // Builds a one-column picker whose callback takes the chosen Province, storing its value
        // in jianguanid and its name in the row label.
        mJianGuanPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] selectedDatas) {
                Province item = (Province) selectedDatas[0];
                jianguanid = item.getValue();
                create_project_type_tv.setText(item.name);

            }
        }).dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {

                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(defaultCenterDecoration);
                        pickerView.setColor(Color.BLACK, Color.GRAY);   
                        pickerView.setTextSize(14, 18);
                    }

                })
                .create();

        int padding = Util.dip2px(this, 20);
        mJianGuanPicker.setPadding(0, padding, 0, padding); 

                // The cast relies on the PickerDialog passed to dialog() above; the title,
                // outside-tap cancel and bottom gravity are set on that instance before show.
                PickerDialog dialog = (PickerDialog) mJianGuanPicker.dialog();
        Dialog dia = dialog.getDialog();
        TextView tv = dialog.getTitleView();
        tv.setText("选择项目类型");
        dia.setCanceledOnTouchOutside(true);
        Window w = dia.getWindow();
        w.setGravity(Gravity.BOTTOM);
        // Two fixed options, rebuilt each time the picker opens.
        List<Province> data = new ArrayList<>();
        data.add(new Province(1, "常规项目"));
        data.add(new Province(2, "活畜云监管项目"));

        mJianGuanPicker.setData(data);
        // Preselects the option that matches the current label: "常规项目" selects value "1", and any
        // other text, including the initial prompt, selects "2".
        if ("常规项目".equals(create_project_type_tv.getText().toString().trim())) {
            mJianGuanPicker.setSelectedWithValues("1");
        } else {
            mJianGuanPicker.setSelectedWithValues("2");
        }

        mJianGuanPicker.show();
    }


    private void createProject(String name) {
        DialogUtils.showdialog(this, false, "正在提交...");
                // type 1 maps to PROPERTY_COLLATERAL and type 0 to ANIMAL_COLLATERAL. Only a
                // visible type row whose label differs from "常规项目" gives 0, so a hidden row always
                // produces a property project. For example, picking "活畜云监管项目" gives
                // ANIMAL_COLLATERAL.
                int type = 1;
        if (hasCategorySelector() && !"常规项目".equals(create_project_type_tv.getText().toString().trim())) {
            type = 0;
        }
        CreateProjectParams params = new CreateProjectParams();
        params.setCategory(type == 1 ? "PROPERTY_COLLATERAL" : "ANIMAL_COLLATERAL");
        params.setName(name);
        params.setPmUserId(targetId);
        Gson g = new Gson();
        String param = g.toJson(params);
        String url = "https://www.api-host.example/gw/collateral/common/project/create";
        Log.e("devlog====", param);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, param, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String s) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + s);
                                // A response without "{" returns right after the progress dialog
                                // closes, and nothing is shown to the user.
                                if(s.contains("{") == false) return;
                Gson g = new Gson();
                runOnUiThread(() -> {
                    // Here the JSON is parsed inside the UI-thread block.
                    GsonModel model = g.fromJson(s, GsonModel.class);
                    if (model.isSuccess()) {
                        Message msg = new Message();
                        msg.what = 5007;
                        EventBus.getDefault().post(msg);
                        showCreateFinishDialog();
                    } else {
                        T.showShort(getApplicationContext(), model.getError());
                    }
                });

            }

            @Override
            public void onError(String s) {
                Log.e("devlog-----", url + "===error===" + s);
                DialogUtils.dismissdialog();
            }
        });
    }

        /**
         * The dialog can't be closed by the back key or an outside tap, so the OK button is the
         * only way out; it dismisses the dialog and finishes the activity.
         */
        public void showCreateFinishDialog() {
        if (finishDialog == null) finishDialog = new Dialog(this, R.style.dialog_bottom_full);
        finishDialog.setCanceledOnTouchOutside(false);

        finishDialog.setCancelable(false);
        Window w = finishDialog.getWindow();
        w.setGravity(Gravity.CENTER);
        View v = View.inflate(this, R.layout.dialog_normal_message, null);
        TextView title_tv = v.findViewById(R.id.tv_title);
        title_tv.setText("已成功创建项目");
        // The isShowing check means a tap after dismissal does nothing, so finish is not reached
        // twice.
        v.findViewById(R.id.tv_ok).setOnClickListener(v1 -> {
            if (null != finishDialog && finishDialog.isShowing()) {
                finishDialog.dismiss();
                finish();
            }
        });
        w.setContentView(v);

        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        finishDialog.show();
    }

    private void showSearchDialog() {
        // The Dialog object is reused, but each opening inflates a fresh layout, clears datas and
        // installs a new adapter, so earlier results do not reappear.
        if (topSearchdialog == null) topSearchdialog = new Dialog(this, R.style.dialog_bottom_full);
        topSearchdialog.setCanceledOnTouchOutside(true);
        topSearchdialog.setCancelable(true);
        Window w = topSearchdialog.getWindow();
        w.setGravity(Gravity.TOP);
        w.setWindowAnimations(R.style.share_animation_top);
        View v = View.inflate(this, R.layout.dialog_top_search_user, null);
        // Tapping the layout's background area closes the dialog.
        v.findViewById(R.id.top_search_bg_ll).setOnClickListener(v1 -> {
            if (null != topSearchdialog && topSearchdialog.isShowing()) {
                topSearchdialog.dismiss();
            }
        });
                // Kept in fields because the search callbacks update them after the dialog is
                // built.
                search_count_tv = v.findViewById(R.id.search_count_tv);
                top_search_data_ll = v.findViewById(R.id.top_search_data_ll);
                EditText search_et = v.findViewById(R.id.search_et);

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling. Blank input gets a toast instead of a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                        T.showShort(getApplicationContext(), "请输入搜索内容");
                    } else {
                        search(search_et.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        v.findViewById(R.id.search_clear_iv).setOnClickListener(v12 -> {
            search_et.setText("");
        });

        dialog_rv = v.findViewById(R.id.dialog_rv);

        datas.clear();
        dialog_adapter = new DialogTopSearchUserAdapter(datas);
        dialog_rv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        dialog_rv.setAdapter(dialog_adapter);

        // Copies name, phone and job position into the form, turns the manager label black,
        // records the user's id in targetId and closes the dialog. The label change is what lets
        // commit pass the manager check.
        dialog_adapter.setOnItemClickListener((adapter, view, position) -> {
            jingliTv.setText(datas.get(position).getFullName());
            phoneTv.setText(datas.get(position).getTelephone());
            zhiweiTv.setText(datas.get(position).getJobPosition());
            jingliTv.setTextColor(Color.BLACK);
            targetId=datas.get(position).getId();
            topSearchdialog.dismiss();
        });

        w.setContentView(v);

        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        topSearchdialog.show();

                // 稍作延迟后弹出软键盘并让搜索框获取焦点
                new Thread(() -> {
            // The 600 ms sleep runs on a background thread, so the main thread keeps drawing the
            // dialog; the keyboard and focus changes are then posted back to the main thread.
            SystemClock.sleep(600);
            runOnUiThread(() -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                if (search_et != null) {
                                        search_et.setFocusable(true);
                    search_et.setFocusableInTouchMode(true);
                                        search_et.requestFocus();
                                        search_et.requestFocusFromTouch();
                }
            });
        }).start();
    }

        public void search(String key) {
                DialogUtils.showdialog(this, false, "正在搜索...");
                // If encoding fails, the raw keyword is used unchanged.
                String keyword = key;
                try {
                    keyword = URLEncoder.encode(key, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The organization id is read from App.userInfo, so userInfo and its data must be
                // set before any search runs.
                String url = "https://www.api-host.example/gw/collateral/app/user/list/search" + "?keyword=" + keyword + "&orgId=" + App.userInfo.getData().getOrganizationId();
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String s) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + "success" + s);
                // A response without "{" is shown as zero results: the list is emptied, the count
                // reads 0 and the results area is made visible.
                if(s.contains("{") == false){
                                        runOnUiThread(() -> {
                        datas.clear();
                        dialog_adapter.replaceData(datas);
                        search_count_tv.setText("" + 0);
                        top_search_data_ll.setVisibility(View.VISIBLE);

                    });
                    return;
                }
                Gson g = new Gson();
                SearchUserListBean bean = g.fromJson(s, SearchUserListBean.class);
                // Only a successful bean updates the list, and the count shows how many users came
                // back, so 3 users give "3".
                if (bean.isSuccess()) {
                    runOnUiThread(() -> {
                        datas.clear();
                        datas.addAll(bean.getData());
                        dialog_adapter.replaceData(datas);
                        search_count_tv.setText("" + datas.size());
                        top_search_data_ll.setVisibility(View.VISIBLE);

                    });
                }
            }

            @Override
            public void onError(String s) {
                Log.e("devlog-----", url + "error" + s);
                runOnUiThread(() -> {
                    // On error the progress dialog closes, but the list and the count keep their
                    // previous contents.
                    DialogUtils.dismissdialog();
                });
            }
        });
    }
}
