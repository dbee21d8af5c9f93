/*
 * Shows each farm slot with its name and three animal counts: all, offline and insurance-expired.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.GetHuoXuBean;

import java.util.List;

public class ProjectDetailHuoXu2Adapter extends BaseQuickAdapter<GetHuoXuBean.Data.FarmSlotsWithAnimalNumbers, BaseViewHolder> {

    public ProjectDetailHuoXu2Adapter(List<GetHuoXuBean.Data.FarmSlotsWithAnimalNumbers> data) {
        super(R.layout.item_project_detail_huoxu_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHuoXuBean.Data.FarmSlotsWithAnimalNumbers item) {

        String name = item.getName();
        int numberOfAllAnimals=  item.getNumberOfAllAnimals();
        int numberOfOfflineAnimals = item.getNumberOfOfflineAnimals();
        int numberOfInsuranceExpiredAnimals = item.getNumberOfInsuranceExpiredAnimals();

        helper.setText(R.id.muchang_name,name);
        // The int counts are turned into strings first because the holder's setText overload that
        // takes an int treats it as a string resource id.
        helper.setText(R.id.muchang_tv_1, numberOfAllAnimals+"");
        helper.setText(R.id.muchang_tv_2, numberOfOfflineAnimals+"");
        helper.setText(R.id.muchang_tv_3, numberOfInsuranceExpiredAnimals+"");

    }
}
