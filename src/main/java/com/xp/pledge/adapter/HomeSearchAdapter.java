/*
 * Binds mixed search results into one row layout, choosing the text by which date field an item
 * carries. convert first applies the status colour, then fills the row for a registered-date item
 * (admin and credit code, status icon hidden) and then for a created-at item (trimmed creation
 * date and project manager, icon shown). An item with both fields ends in the created-at form
 * because that block runs last.
 */
package com.xp.pledge.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.HomeSearchBean;
import com.xp.pledge.utils.Utils;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<HomeSearchBean.DataBean, BaseViewHolder> {

    public HomeSearchAdapter(List<HomeSearchBean.DataBean> data) {
        super(R.layout.item_home_search, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.DataBean item) {
        ImageView statusIcon = (ImageView) helper.getView(R.id.project_status);
        // A null from the colour lookup leaves the icon background as it was.
        Integer monitorStatusColorByKey = Utils.getMonitorStatusColorByKey(item.getStatus());
        if (monitorStatusColorByKey != null) {
            statusIcon.setBackgroundResource(monitorStatusColorByKey);
        }
        if (item.getRegisteredDate() != null){
            helper.setText(R.id.project_name, item.getName());
            helper.setText(R.id.project_create_time, "管理员：" + item.getAdminName() + "    |    " + item.getUniformSocialCreditCode());
            helper.setText(R.id.project_sub_org, "");
            statusIcon.setVisibility(View.INVISIBLE);
        }
        if (item.getCreatedAt() != null) {
            helper.setText(R.id.project_name, item.getName());
            // Keeps only the first 10 characters, so a 19-character timestamp shows just its
            // leading ten; shorter values show whole.
            helper.setText(R.id.project_create_time, "创建时间：" + (item.getCreatedAt().length()>10?item.getCreatedAt().substring(0,10):item.getCreatedAt()));
            helper.setText(R.id.project_sub_org, "|    项目经理：" + item.getProjectManager());
            statusIcon.setVisibility(View.VISIBLE);
        }
    }
}
