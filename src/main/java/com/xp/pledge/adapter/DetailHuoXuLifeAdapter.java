/*
 * Draws an animal's lifecycle as a vertical timeline in item_detail_huoxu_life_3. Each entry's
 * update category picks a label and an icon from EnumUtils.AnimalLifeCycles. The time line joins
 * the update time and the entity name, and an optional comment shows below it. The connector line
 * is hidden on the last row so the timeline ends there.
 */
package com.xp.pledge.adapter;

import android.view.View;
import android.widget.TextView;

import com.lordaren.mvvmbase.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.AnimalDetailShowBean;
import com.xp.pledge.utils.EnumUtils;

import java.util.List;

public class DetailHuoXuLifeAdapter extends BaseQuickAdapter<AnimalDetailShowBean.Data.Lifecycle, BaseViewHolder> {

    /**
     * Item count, read once from the list given to the constructor. convert compares row positions
     * against it.
     */
    int size;

    public DetailHuoXuLifeAdapter(List<AnimalDetailShowBean.Data.Lifecycle> data) {
        super(R.layout.item_detail_huoxu_life_3, data);
        size = data.size();
    }

    @Override
    protected void convert(final BaseViewHolder helper, AnimalDetailShowBean.Data.Lifecycle item) {

        String life_category = item.getUpdateCategory();
        String comment = item.getComment();
        String text;
        int iconId;
        // An empty category shows the generic label "生命轨迹" and the blue circle as the icon.
        if (StringUtils.isEmpty(life_category)) {
            text = "生命轨迹";
            helper.setText(R.id.life_status, text);
            helper.setImageResource(R.id.item_circle, R.mipmap.icon_circle_blue);
        } else {

            // A category missing from the text map shows "-", and one missing from the icon map
            // falls back to the blue circle, so unknown codes still render.
            if (EnumUtils.AnimalLifeCycles.LIFECYCLE_CATEGORY_TEXT_MAP.containsKey(life_category)) {
                text = EnumUtils.AnimalLifeCycles.LIFECYCLE_CATEGORY_TEXT_MAP.get(life_category);
            } else {
                text = "-";
            }

            if (EnumUtils.AnimalLifeCycles.LIFECYCLE_CATEGORY_ICON_MAP.containsKey(life_category)) {
                iconId = EnumUtils.AnimalLifeCycles.LIFECYCLE_CATEGORY_ICON_MAP.get(life_category);
            } else {
                iconId = R.mipmap.icon_circle_blue;
            }

            helper.setText(R.id.life_status, text);
            helper.setImageResource(R.id.item_circle, iconId);
        }

        helper.setText(R.id.life_status_time, item.getUpdatedAt() + "  " + item.getUpdatedEntityName());

        TextView tvComment = helper.getView(R.id.life_status_comment);
        // Only a null comment hides the view. An empty string keeps it visible with no text.
        if (comment == null) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            helper.setText(R.id.life_status_comment, comment);
        }

        View view = helper.getView(R.id.line_item_blue);
        // With size 3, positions 0 and 1 keep the line and position 2 hides it. Both branches set
        // visibility because rows are reused.
        if (helper.getLayoutPosition() == size-1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
