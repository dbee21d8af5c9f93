/*
 * Binds the comment entries of TaiZhangDetailBean to item_taizhang_comment rows. Each row shows a
 * name badge, author, organization, comment text and date, and registers huifu_tv for child
 * clicks. It also rebuilds the huifu_ll container with one inflated item_comment_huifu view per
 * reply. The Context passed in is kept for that inflation.
 */
package com.xp.pledge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.TaiZhangDetailBean;

import java.util.List;

public class TaiZhangCommentAdapter extends BaseQuickAdapter<TaiZhangDetailBean.DataBean.CommentsBean, BaseViewHolder> {
    Context context;

    public TaiZhangCommentAdapter(List<TaiZhangDetailBean.DataBean.CommentsBean> data, Context context) {
        super(R.layout.item_taizhang_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiZhangDetailBean.DataBean.CommentsBean item) {

        // The badge shows the last two characters of the author name, or an empty string when
        // there is no author name.
        if (item.getAuthorUserName() != null) {
            helper.setText(R.id.circle_name_tv, item.getAuthorUserName().length() > 2 ? item.getAuthorUserName().substring(item.getAuthorUserName().length() - 2) : item.getAuthorUserName());
        } else {
            helper.setText(R.id.circle_name_tv, "");
        }


        // The role view is set to an empty string on every row.
        helper.setText(R.id.name_tv, item.getAuthorUserName())
                .setText(R.id.role_tv, "")
                .setText(R.id.org_tv, item.getAuthorOrgName())
                .setText(R.id.content_tv, item.getComment())
                .setText(R.id.date_tv, item.getDate());
        // Registers the reply view with BaseQuickAdapter's child click listener, so the screen
        // that owns the adapter handles taps on it.
        helper.addOnClickListener(R.id.huifu_tv);

        // The container is cleared in every branch before any views are added, because a recycled
        // row would otherwise keep the previous comment's reply views. A null or empty reply list
        // leaves it empty.
        LinearLayout ll = helper.getView(R.id.huifu_ll);
        if (item.getReply() != null) {
            if (item.getReply().size() > 0) {
                ll.removeAllViews();
                for (int i = 0; i < item.getReply().size(); i++) {
                    // Each reply gets a freshly inflated view with no parent. Its comment_tv gets
                    // the reply's text, and the view is appended in list order.
                    View view1 = View.inflate(context, R.layout.item_comment_huifu, null);
                    TextView name_tv = view1.findViewById(R.id.name_tv);
                    TextView org_tv = view1.findViewById(R.id.org_tv);
                    TextView job_tv = view1.findViewById(R.id.comment_tv);
                    name_tv.setText(item.getReply().get(i).getAuthorUserName());
                    org_tv.setText(item.getReply().get(i).getAuthorOrgName());
                    job_tv.setText(item.getReply().get(i).getComment());

                    ll.addView(view1);
                }

            } else {
                ll.removeAllViews();
            }

        } else {
            ll.removeAllViews();
        }
    }

}
