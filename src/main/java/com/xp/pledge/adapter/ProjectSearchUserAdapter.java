/*
 * Binds UserBean entries to one of two row layouts, chosen once in the constructor by
 * flag_project_enable_edit. The editable layout shows phone and job, a writer label, and a delete
 * icon that is hidden on the logged-in user's row. The view-only layout shows job, the writer
 * label and a separate phone field. Taps on the delete icon or the phone field go through
 * BaseQuickAdapter's child click listener.
 */
package com.xp.pledge.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.UserBean;

import java.util.List;

public class ProjectSearchUserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * Fixed at construction. It picks both the layout and the branch convert takes, and each
     * branch looks up views that exist only in its own layout.
     */
    boolean flag_project_enable_edit = false;

    public ProjectSearchUserAdapter(List<UserBean> data, boolean flag_project_enable_edit) {
        super(flag_project_enable_edit ? R.layout.item_project_search_user : R.layout.item_project_search_user_only_show, data);
        this.flag_project_enable_edit = flag_project_enable_edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        if (flag_project_enable_edit) {
            // The badge shows the last two characters of the full name, so a three-character name
            // shows its last two; names of two or fewer characters are shown whole.
            helper.setText(R.id.name_icon_tv, item.getFullName().length() > 2 ? item.getFullName().substring(item.getFullName().length() - 2) : item.getFullName())
                    .setText(R.id.name_phone_job_tv, item.getTelephone() + "  |  " + item.getJobPosition())
                    .setText(R.id.name_full_tv, item.getFullName())
                    .setText(R.id.write_tv, item.isDailyLogWriter() ? "台账录入员" : "");

            ImageView deleteIv = helper.getView(R.id.delete_user_iv);
            // On the logged-in user's own row the icon is INVISIBLE rather than GONE, so it keeps
            // its space and the row layout does not shift.
            if (item.getId() == App.userInfo.getData().getId()) {
                //管理员自身不可删除
                deleteIv.setVisibility(View.INVISIBLE);
            } else {
                deleteIv.setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.delete_user_iv);
        } else {
            // In this layout the job line gets a trailing bar only when the writer label follows
            // it.
            helper.setText(R.id.name_icon_tv, item.getFullName().length() > 2 ? item.getFullName().substring(item.getFullName().length() - 2) : item.getFullName())
                    .setText(R.id.name_phone_job_tv, item.isDailyLogWriter() ? (item.getJobPosition() + "  |  ") : (item.getJobPosition()))
                    .setText(R.id.name_full_tv, item.getFullName())
                    .setText(R.id.write_tv, item.isDailyLogWriter() ? ("台账录入员") : (""))
                    .setText(R.id.only_show_shoujihao,""+item.getTelephone());


            helper.addOnClickListener(R.id.only_show_shoujihao);
        }

    }
}
