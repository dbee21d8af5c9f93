/*
 * Supplies the item_gaojing_list layout to BaseQuickAdapter for GetGaoJingBean alert entries.
 * convert writes nothing into the row, so each row shows the layout as inflated.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.GetGaoJingBean;

import java.util.List;

public class ProjectGaoJingListAdapter extends BaseQuickAdapter<GetGaoJingBean.Data.AlertLists, BaseViewHolder> {

    public ProjectGaoJingListAdapter(List<GetGaoJingBean.Data.AlertLists> data, boolean flag_project_enable_edit) {
        super(R.layout.item_gaojing_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGaoJingBean.Data.AlertLists item) {

    }
}
