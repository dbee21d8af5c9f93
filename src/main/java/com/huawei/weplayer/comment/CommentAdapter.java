/*
 * ArrayAdapter that renders each CommentItem into the row layout given to its constructor, setting
 * the avatar image, the user name and the comment text.
 */
package com.huawei.weplayer.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.weplayer.R;

import java.util.List;

public class CommentAdapter extends ArrayAdapter {
    private final int resourceId;

    public CommentAdapter(Context context, int resource, List<CommentItem> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        // Items must be CommentItem objects, or this cast throws ClassCastException.
        CommentItem oneComment = (CommentItem) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call and convertView is ignored, which the lint
        // suppression covers; with a null parent the row layout's root layout parameters are not
        // applied.
        View view = inflater.inflate(resourceId, null);

        ImageView userImage = view.findViewById(R.id.user_image);
        TextView userName = view.findViewById(R.id.user_name_comment);
        TextView content = view.findViewById(R.id.content_comment);
        userImage.setImageResource(oneComment.getImageId());
        userName.setText(oneComment.getuserName());
        content.setText(oneComment.getContentComment());

        return view;
    }
}
