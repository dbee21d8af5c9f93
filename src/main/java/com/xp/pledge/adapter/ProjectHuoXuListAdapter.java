/*
 * Binds GetHuoXuListBean entries to item_huoxu_list rows that show the ear tag serial and three
 * states: collateral, offline and insurance. Every state is set on every bind, so a recycled row
 * never keeps the previous item's look. The insurance icon and text come from the
 * EnumUtils.Animals status maps only when the item is insured and has a status.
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

public class ProjectHuoXuListAdapter extends BaseQuickAdapter<GetHuoXuListBean.Data, BaseViewHolder> {

    public ProjectHuoXuListAdapter(List<GetHuoXuListBean.Data> data, boolean flag_project_enable_edit) {
        super(R.layout.item_huoxu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHuoXuListBean.Data item) {
        helper.setText(R.id.huoxu_name, item.getEarTagSn());
        ImageView zhiyaImageView = helper.getView(R.id.zhiya_status_iv);

        boolean collateral = item.isIsCollateral();

        boolean insured = item.isIsInsured();
        String insuranceStatus = item.getInsuranceStatus();


        // The comparison ignores case, so "offline" also counts, and a null status gives false.
        boolean isOffline = "OFFLINE".equalsIgnoreCase(item.getStatus());


        int toubao_iconRes;
        int toubao_iv_txtRes;

        if (collateral) {
            zhiyaImageView.setBackgroundResource(R.drawable.dot_green_20dp);
            helper.setText(R.id.zhiya_status, R.string.animal_is_collateral);
        } else {
            zhiyaImageView.setBackgroundResource(R.drawable.dot_red_20dp);
            helper.setText(R.id.zhiya_status, R.string.animal_is_not_collateral);
        }


        // Offline rows show both offline markers and other rows hide them, as rows are reused.
        helper.setVisible(R.id.online_status_iv, isOffline);
        helper.setVisible(R.id.online_status_tv, isOffline);


        ImageView toubaoImageView = helper.getView(R.id.toubao_status_iv);
        // Insured items with a status take their icon and text from the two maps keyed by that
        // status. Insured items with an empty or null status, and all uninsured items, fall back
        // to the gray dot and the not-insured text.
        if (insured) {
            boolean empty = TextUtils.isEmpty(insuranceStatus);
            toubao_iconRes = empty ? R.drawable.dot_gray_20dp : EnumUtils.Animals.ANIMAL_INSURANCE_STATUS_KEY_ICON_MAP.get(insuranceStatus);

            toubao_iv_txtRes = empty ? R.string.animal_is_not_insured : EnumUtils.Animals.ANIMAL_INSURANCE_STATUS_KEY_RES_MAP.get(insuranceStatus);
            toubaoImageView.setBackgroundResource(toubao_iconRes);
            helper.setText(R.id.toubao_status,toubao_iv_txtRes);
        } else {
            toubaoImageView.setBackgroundResource(R.drawable.dot_gray_20dp);
            helper.setText(R.id.toubao_status, R.string.animal_is_not_insured);
        }
    }
}
