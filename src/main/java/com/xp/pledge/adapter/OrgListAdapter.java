/*
 * Lists organisations by name, with a line naming the organisation administrator.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.OrgBean;

import java.util.List;

public class OrgListAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {

    public OrgListAdapter(List<OrgBean> data) {
        super(R.layout.item_lower_level_org, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {

        LinearLayout itemOpenLL = (LinearLayout) helper.getView(R.id.item_open_ll);
        ImageView switchIV = (ImageView) helper.getView(R.id.switch_iv);

        helper.setText(R.id.org_name,item.getName());
        // Concatenation renders a null admin name as the text "null".
        helper.setText(R.id.org_manager_name,"机构管理员：" + item.getAdminName() + "");

    }
}
