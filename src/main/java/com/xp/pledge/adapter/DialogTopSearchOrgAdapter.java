/*
 * Binds organization search results to item_search_top_org rows, showing each organization's
 * unified social credit code and name.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.OrgBean;

import java.util.List;

public class DialogTopSearchOrgAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {

    public DialogTopSearchOrgAdapter(List<OrgBean> data) {
        super(R.layout.item_search_top_org, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {

        // The "" + prefix converts each value to a String, so a null becomes the text "null".
        helper.setText(R.id.org_id, "" + item.getUniformSocialCreditCode());
        helper.setText(R.id.org_name, "" + item.getName());
    }

}
