/*
 * Shows a list of comments, each with its text, author name and a relative age computed from its
 * UTC creation time. onBindViewHolder parses the stored timestamp with utcToTimestamp and turns
 * the gap to the current clock into a day, hour or minute label via getTimediff.
 */
package com.huawei.weplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.weplayer.R;
import com.huawei.weplayer.bean.CommentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * @ClassName: CommentRecyclerAdapter
 * @Description: 评论的适配器
 */

public class CommentRecyclerAdapter extends RecyclerView.Adapter {

    private List<CommentBean> mEntityList;
    private Context mContext;

    /**
     * 构造方法
     *
     * @param mContext
     * @param entityList
     */
    public CommentRecyclerAdapter(Context mContext, List<CommentBean> entityList) {
        this.mContext = mContext;
        mEntityList = entityList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_comment, parent, false);
        return new CommentRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // 赋值给相关控件显示数据
        CommentBean comment = mEntityList.get(position);
        ((CommentRecyclerHolder) holder).commentTv.setText(comment.getComment_content());
        ((CommentRecyclerHolder) holder).nameTv.setText(comment.getUser_name());
        // A parse failure is only printed, so the time view keeps whatever text the recycled
        // holder last showed.
        try {
            long time = utcToTimestamp(comment.getCreate_time());
            ((CommentRecyclerHolder) holder).creatTimeTv.setText(getTimediff(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects text with milliseconds and a literal trailing Z, read in UTC; text in another shape
     * throws ParseException.
     */
    public long utcToTimestamp(String createtime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.parse(createtime).getTime();
    }


    private String getTimediff(long createtime) {
        try {
            SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Long now = System.currentTimeMillis();
            // Example: c = 90,061,000 ms gives day 1, hour 25 - 24 = 1, min 1501 - 1440 - 60 = 1,
            // so "1天前" is returned; a future time makes c negative and yields "刚刚".
            Long c = now - createtime;
            Long day = (c / (1000 * 60 * 60 * 24));
            Long hour = ((c / (1000 * 60 * 60)) - day * 24);
            Long min = ((c / (60 * 1000)) - day * 24 * 60 - hour * 60);
            if (day > 0) {
                return day + "天前";
            } else if (hour > 0) {
                return hour + "小时前";
            } else if (min > 0) {
                return min + "分钟前";
            } else {
                return "刚刚";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "unknow";
        }
    }







    @Override
    public int getItemCount() {
        return mEntityList.size();
    }

    /**
     * Looks up the three text views once per inflated row so binding skips findViewById.
     */
    private class CommentRecyclerHolder extends RecyclerView.ViewHolder {
        private TextView commentTv;
        private TextView nameTv;
        private TextView creatTimeTv;

        public CommentRecyclerHolder(View itemView) {
            super(itemView);
            commentTv = itemView.findViewById(R.id.content_comment);
            nameTv = itemView.findViewById(R.id.user_name_comment);
            creatTimeTv = itemView.findViewById(R.id.create_time);
        }
    }

}
