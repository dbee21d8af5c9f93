/*
 * Binds UserBean entries to item_project_set_user_write rows. The check icon follows each user's
 * daily-log writer flag, not a separate selection field, and the row also shows a name badge, a
 * phone and job line, and the full name.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.UserBean;

import java.util.List;

//设置项目台账录入人员
public class ProjectSetUserWriteAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public ProjectSetUserWriteAdapter(List<UserBean> data) {
        super(R.layout.item_project_set_user_write, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView imageView = helper.getView(R.id.cheched_iv);

        if (item.isDailyLogWriter()) {
            imageView.setImageResource(R.mipmap.icon_selected);
        } else {
            imageView.setImageResource(R.mipmap.icon_no_selected);
        }
        // The badge text is the last two characters of the full name, or the whole name when it
        // has two or fewer.
        helper.setText(R.id.name_icon_tv, item.getFullName().length() > 2 ? item.getFullName().substring(item.getFullName().length() - 2) : item.getFullName())
                .setText(R.id.name_phone_job_tv, item.getTelephone() + "  |  " + item.getJobPosition())
                .setText(R.id.name_full_tv, item.getFullName());
    }
}
