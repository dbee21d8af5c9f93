/*
 * Binds GetHuoXuListBean entries to item_huoxu_list_edit rows, a selectable variant of the animal
 * list. Each row shows the ear tag serial, a collateral dot and text, an insurance dot and text,
 * and a check icon driven by the item's selected flag. Here the insurance state comes from
 * insuranceStatus alone; the insured flag is never read.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.GetHuoXuListBean;
import com.xp.pledge.utils.EnumUtils;

import java.util.List;

//关联火畜增加选中效果
public class ProjectHuoXuListEditAdapter extends BaseQuickAdapter<GetHuoXuListBean.Data, BaseViewHolder> {
    public ProjectHuoXuListEditAdapter(List<GetHuoXuListBean.Data> data, boolean flag_project_enable_edit) {
        super(R.layout.item_huoxu_list_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHuoXuListBean.Data item) {

        helper.setText(R.id.huoxu_name, item.getEarTagSn());
        ImageView zhiyaImageView = helper.getView(R.id.zhiya_status_iv);
        ImageView toubaoImageView = helper.getView(R.id.toubao_status_iv);

        boolean collateral = item.isIsCollateral();
        boolean empty;

        String insuranceStatus = item.getInsuranceStatus();
        int toubao_iv_txtRes;
        int toubao_tv_txtRes;
        // An empty or null status maps to the gray dot and the not-insured text; otherwise both
        // resources come from the EnumUtils.Animals maps keyed by the status. Despite the names,
        // toubao_iv_txtRes holds a string resource and toubao_tv_txtRes holds a drawable.
        empty = TextUtils.isEmpty(insuranceStatus);
        toubao_iv_txtRes = empty ? R.string.animal_is_not_insured : EnumUtils.Animals.ANIMAL_INSURANCE_STATUS_KEY_RES_MAP.get(insuranceStatus);
        toubao_tv_txtRes = empty ? R.drawable.dot_gray_20dp : EnumUtils.Animals.ANIMAL_INSURANCE_STATUS_KEY_ICON_MAP.get(insuranceStatus);
        // Only the collateral dot and text differ between the branches; the insurance resources
        // are computed once above and applied the same way in both.
        if (collateral) {
            zhiyaImageView.setBackgroundResource(R.drawable.dot_green_20dp);
            helper.setText(R.id.zhiya_status, R.string.animal_is_collateral);
            helper.setText(R.id.toubao_status,toubao_iv_txtRes);
            toubaoImageView.setBackgroundResource(toubao_tv_txtRes);
            helper.setText(R.id.toubao_status,toubao_iv_txtRes);
        } else {
            zhiyaImageView.setBackgroundResource(R.drawable.dot_red_20dp);
            helper.setText(R.id.zhiya_status, R.string.animal_is_not_collateral);
            helper.setText(R.id.toubao_status,toubao_iv_txtRes);
            toubaoImageView.setBackgroundResource(toubao_tv_txtRes);
            helper.setText(R.id.toubao_status,toubao_iv_txtRes);
        }

        // The check icon follows item.isSelected() on each bind, so the row's icon changes only
        // after the flag is updated and the row is bound again.
        boolean selected = item.isSelected();
        ImageView imageView = helper.getView(R.id.cheched_iv);
        if (selected) {
            imageView.setImageResource(R.mipmap.icon_selected);
        } else {
            imageView.setImageResource(R.mipmap.icon_no_selected);
        }
    }
}
