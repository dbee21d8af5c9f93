/*
 * Shows organisation members with job position, full name and a two-character name badge.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.UserBean;

import java.util.List;

public class OrgUserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public OrgUserAdapter(List<UserBean> data) {
        super(R.layout.item_org_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        LinearLayout itemOpenLL = (LinearLayout) helper.getView(R.id.item_open_ll);
        ImageView switchIV = (ImageView) helper.getView(R.id.switch_iv);

        // An empty or null position shows an em dash placeholder.
        helper.setText(R.id.user_zhiwu, TextUtils.isEmpty(item.getJobPosition())?"—":item.getJobPosition());//title
        helper.setText(R.id.user_name, item.getFullName());//姓名
        // The badge takes the last two characters, so a three-character name shows its final two
        // and shorter names show whole.
        helper.setText(R.id.name_icon_tv, item.getFullName().length()>2?item.getFullName().substring(item.getFullName().length() -2):item.getFullName());//姓名

    }
}
