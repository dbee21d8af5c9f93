/*
 * Binds ProjectBean entries to item_project_fragment rows for the project list. Each row gets a
 * status icon chosen by Utils from the monitor status, the name, a creation time cut to ten
 * characters, an icon chosen by the project category, and a second line chosen by a stored flag.
 * Two markers follow: one for unhandled alerts, and one for unpublished daily logs. The daily-log
 * marker is shown only to the project's own manager on projects that are not ANIMAL_COLLATERAL.
 * The current user comes from App.userInfo, read again on each bind.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ProjectBean;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.Utils;

import java.util.List;

public class ProjectFragmentAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    public ProjectFragmentAdapter(List<ProjectBean> data) {
        super(R.layout.item_project_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {

        ImageView imageView = helper.getView(R.id.project_status);
        ImageView alert_iv = helper.getView(R.id.has_unhandle_alert);
        ImageView daliyLog_iv = helper.getView(R.id.has_unpublished_dailylog);

        Long projectManagerUserId = item.getProjectManagerUserId();
        Long currentUserId = getCurrentUserId();

        String projectManager = item.getProjectManager();
        String monitorStatus = item.getMonitorStatus();
        String category = item.getCategory();
        imageView.setBackgroundResource(Utils.getMonitorStatusColorByKey(monitorStatus));
        helper.setText(R.id.project_name, item.getName())
                .setText(R.id.project_create_time, item.getCreatedAt());
        // Keeps at most the first ten characters, so a nineteen-character value is cut to its
        // first ten and shorter values are shown whole; this replaces the text set just above.
        helper.setText(R.id.project_create_time, "创建时间：" + (item.getCreatedAt().length() > 10 ? item.getCreatedAt().substring(0, 10) : item.getCreatedAt()));

        ImageView project_icon_iv = helper.getView(R.id.project_icon_iv);
        boolean ANIMAL_COLLATERAL = category.equals("ANIMAL_COLLATERAL");
        if (ANIMAL_COLLATERAL) {
            project_icon_iv.setImageResource(R.mipmap.icon_project_wodexiangmu_yun);
        } else {
            project_icon_iv.setImageResource(R.mipmap.icon_project_wodexiangmu);
        }

        // Read from SharedPreferences with a default of true, so the manager name is shown until
        // false is stored, after which the row shows orgName instead.
        boolean flag_selected_left = SharedPreferencesUtil.getBool("flag_selected_left", true);

        if (flag_selected_left) {
            helper.setText(R.id.project_sub_org, "|    项目经理：" + projectManager);
        } else {
            String orgName = item.getOrgName();
            helper.setText(R.id.project_sub_org, "|    下级机构：" + orgName);
        }

        // Both markers are set to VISIBLE or GONE on every bind because holders are reused between
        // projects.
        if (item.getCountUnhandledAlerts() > 0) {
            alert_iv.setVisibility(View.VISIBLE);
        } else {
            alert_iv.setVisibility(View.GONE);
        }

        // The daily-log marker needs all three conditions: the project is not ANIMAL_COLLATERAL,
        // the current user is known, and that user's id equals the manager id. Long.equals
        // compares values, so a null manager id never matches.
        if (!ANIMAL_COLLATERAL && currentUserId != null && currentUserId.equals(projectManagerUserId)) {
            if (Utils.isBooleanTruthy(item.getHasUnPublishedDailyLog())) {
                daliyLog_iv.setVisibility(View.VISIBLE);
            } else {
                daliyLog_iv.setVisibility(View.GONE);
            }
        } else {
            daliyLog_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the logged-in user's id widened to Long, or null when App.userInfo holds no data.
     */
    private Long getCurrentUserId() {
        UserInfo.DataBean data1 = App.userInfo.getData();
        if (data1 == null) {
            return null;
        }
        return (long) data1.getId();
    }

    /**
     * True only when the stored role is exactly SUPERVISOR_PM; missing data or an empty role gives
     * false.
     */
    private boolean isCurrentPmUser() {
        UserInfo.DataBean data = App.userInfo.getData();
        if (data == null) {
            return false;
        }
        String role = data.getRole();
        if (TextUtils.isEmpty(role)) {
            return false;
        } else if (role.equals("SUPERVISOR_PM")) {
            return true;
        } else {
            return false;
        }
    }
}
