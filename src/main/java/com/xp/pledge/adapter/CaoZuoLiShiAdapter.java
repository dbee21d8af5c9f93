/*
 * Shows operation history rows. Each entry's date becomes the title, and the remark names the
 * operator and the action, with the action code turned into a Chinese verb.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.CaoZuoLiShiBean;

import java.util.List;

public class CaoZuoLiShiAdapter extends BaseQuickAdapter<CaoZuoLiShiBean.DataBean, BaseViewHolder> {

    public CaoZuoLiShiAdapter(List<CaoZuoLiShiBean.DataBean> data) {
        super(R.layout.item_caozuolishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaoZuoLiShiBean.DataBean item) {
        final String type = item.getType();
        // A switch on a String needs a non-null type. Codes other than UPDATE, ADD, PUBLISH and
        // DELETE match no case and leave both views untouched.
        switch (type) {
            case "UPDATE":
                // For example, type ADD with user name U gives the remark "操作人: U    |    操作：新增".
                helper.setText(R.id.notice_title, item.getDate())
                        .setText(R.id.notice_remark, "操作人: " + item.getUserName() + "    |    操作：" + "修改");
                break;
            case "ADD":
                helper.setText(R.id.notice_title, item.getDate())
                        .setText(R.id.notice_remark, "操作人: " + item.getUserName() + "    |    操作：" + "新增");
                break;
            case "PUBLISH":
                helper.setText(R.id.notice_title, item.getDate())
                        .setText(R.id.notice_remark, "操作人: " + item.getUserName() + "    |    操作：" + "发布");
                break;
            case "DELETE":
                helper.setText(R.id.notice_title, item.getDate())
                        .setText(R.id.notice_remark, "操作人: " + item.getUserName() + "    |    操作：" + "删除");
                break;
        }
    }

}
