/*
 * Binds user search results to item_search_top_user rows with the user's full name, telephone and
 * job position.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.UserBean;

import java.util.List;

public class DialogTopSearchUserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public DialogTopSearchUserAdapter(List<UserBean> data) {
        super(R.layout.item_search_top_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        // Each value is joined onto "" so that setText gets a String. A null field is shown as the
        // text "null".
        helper.setText(R.id.admin_name, "" + item.getFullName());
        helper.setText(R.id.admin_phone, "" + item.getTelephone());
        helper.setText(R.id.admin_zhiwu, "" + item.getJobPosition());

    }
}
