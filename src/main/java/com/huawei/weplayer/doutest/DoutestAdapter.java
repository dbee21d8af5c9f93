/*
 * Builds each page in code as a full-size FrameLayout with id R.id.container that holds a
 * centre-cropped cover ImageView. Binding loads the video's thumbnail into that view through
 * Glide.
 */
package com.huawei.weplayer.doutest;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.base.bean.VideoBean;
import com.huawei.weplayer.R;

import java.util.List;

/**
 * One full-screen page per video. The page root is the "container" the activities move the shared
 * player into; until then it shows the video's cover.
 */
public class DoutestAdapter extends RecyclerView.Adapter<DoutestAdapter.ViewHolder> {
    private final List<VideoBean> videos;
    private final Context context;

    public DoutestAdapter(List<VideoBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(context);
        // Every page gets the same id, so looking up R.id.container inside a page view finds that
        // page's own root.
        container.setId(R.id.container);
        // RecyclerView.LayoutParams with MATCH_PARENT on both axes makes each item fill the list.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(container, cover);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled holder gets the thumbnail for its new position, and Glide replaces any
        // earlier load into the same view.
        Glide.with(context).load(videos.get(position).getThumb()).into(holder.cover);
    }

    @Override
    public int getItemCount() {
        // A null list shows no pages instead of throwing.
        return videos == null ? 0 : videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so binding doesn't have to search the view tree for the cover.
         */
        final ImageView cover;

        ViewHolder(FrameLayout itemView, ImageView cover) {
            super(itemView);
            this.cover = cover;
        }
    }
}
