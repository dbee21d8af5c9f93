/*
 * Shows the images picked for a feedback form as thumbnails. Each is loaded from its Uri with
 * Glide and has its own delete button.
 */
package com.xp.pledge.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    Context context;

    public FeedBackAdapter(List<Uri> data, Context context) {
        super(R.layout.item_feed_back, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Uri item) {
        ImageView imageView = helper.getView(R.id.item_feed_back_img);
        Glide.with(context).load(item).into(imageView);

        // The delete tap is reported to the host's item-child click listener, together with the
        // row position.
        helper.addOnClickListener(R.id.item_feed_back_img_delete);
    }
}
