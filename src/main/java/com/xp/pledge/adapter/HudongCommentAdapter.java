/*
 * Renders a comment with its nested replies and the speaker's role. convert fills the basic
 * fields, registers the reply button as a child click for the host's listener, and rebuilds the
 * reply rows inside the holder's container. It then rewrites the organisation line with a role
 * label when the organisation is certified and a role is known.
 */
package com.xp.pledge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.HuDongDetailBean;

import java.util.List;

public class HudongCommentAdapter extends BaseQuickAdapter<HuDongDetailBean.DataBean.CommentListBean, BaseViewHolder> {

    /**
     * Used only to inflate the nested reply rows.
     */
    Context context;

    public HudongCommentAdapter(List<HuDongDetailBean.DataBean.CommentListBean> data, Context context) {
        super(R.layout.item_hudong_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuDongDetailBean.DataBean.CommentListBean item) {

        if (item.getUserName() != null) {
            // The avatar circle shows the last two characters of the name, so a three-character
            // name shows its final two; names of two or fewer characters show whole.
            helper.setText(R.id.circle_name_tv, item.getUserName().length() > 2 ? item.getUserName().substring(item.getUserName().length() - 2) : item.getUserName());
        } else {
            helper.setText(R.id.circle_name_tv, "");
        }
        helper.setText(R.id.name_tv, item.getUserName())
                .setText(R.id.role_tv, "")
                .setText(R.id.org_tv, item.getOrgName())
                .setText(R.id.content_tv, item.getContent())
                .setText(R.id.date_tv, item.getDate());
        // Taps on the reply button reach the host through the adapter's child click listener, not
        // through a handler here.
        helper.addOnClickListener(R.id.huifu_tv);

        LinearLayout huifuLL = (LinearLayout) helper.getView(R.id.huifu_ll);
        if (item.getReplyList() != null) {
            if (item.getReplyList().size() > 0) {
                // Cleared before adding because holders are reused; without it, replies from a
                // previously bound comment would remain. The null and empty branches clear it for
                // the same reason.
                huifuLL.removeAllViews();
                for (int i = 0; i < item.getReplyList().size(); i++) {
                    // Each reply row is inflated fresh on every bind.
                    View view1 = View.inflate(context, R.layout.item_comment_huifu, null);
                    TextView nameTV = view1.findViewById(R.id.name_tv);
                    TextView orgTV = view1.findViewById(R.id.org_tv);
                    TextView commentTV = view1.findViewById(R.id.comment_tv);
                    nameTV.setText(item.getReplyList().get(i).getUserName());
                    orgTV.setText(item.getReplyList().get(i).getOrgName());
                    commentTV.setText(item.getReplyList().get(i).getContent());
                    huifuLL.addView(view1);
                }
            } else {
                huifuLL.removeAllViews();
            }
        } else {
            huifuLL.removeAllViews();
        }
        //未认证机构或无角色时只显示机构名
        if (item.getOrgName().contains("(未认证)") || item.getUserRole() == null) {
            helper.setText(R.id.org_tv, item.getOrgName() + "");
        } else {
            //发言人角色
            String userRole = item.getUserRole();
            // The null check above matters because switching on a null String throws; a role
            // matching no case keeps the plain organisation name set earlier.
            switch (userRole) {
                case "BANK_USER_NO_ORG":
                    helper.setText(R.id.org_tv, item.getOrgName() + "   |   质权方独立用户");
                    break;
                case "ADMIN_BANK":
                case "ADMIN_BORROWER":
                case "ADMIN_SUPERVISOR":
                    helper.setText(R.id.org_tv, item.getOrgName() + "   |   机构管理员");
                    break;
                case "SUPERVISOR_PM":
                    helper.setText(R.id.org_tv, item.getOrgName() + "   |   项目经理");
                    break;
                case "BANK_USER":
                case "BORROWER_USER":
                case "SUPERVISOR_USER":
                    helper.setText(R.id.org_tv, item.getOrgName() + "   |   普通用户");
                    break;
            }
        }

    }
}
