/*
 * Fills item_taizhang_pic rows for uploaded files, telling images apart from other files by the
 * type string "IMAGE". Images with a URL are loaded through Glide into the preview, while URL-less
 * images and all other files show the huifang_iv overlay icon over a dark placeholder instead.
 * Every row also gets the uploader, the upload time and a size formatted by
 * PacageUtil.getFormatSize.
 */
package com.xp.pledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.FileInfoBean;
import com.xp.pledge.utils.PacageUtil;

import java.util.List;

/**
 * 资料
 */
public class TaiZhangPicAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {
    /**
     * Context handed to Glide.with, which ties each image load to that context's lifecycle.
     */
    Context context;
    public TaiZhangPicAdapter(List<FileInfoBean> data, Context context) {
        super(R.layout.item_taizhang_pic, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        ImageView pic_iv = helper.getView(R.id.pic_iv);
        helper.setText(R.id.pic_date,item.getUploadDate());
        ImageView huifang_iv = helper.getView(R.id.huifang_iv);
        // The check is case-sensitive and null-safe, so a null type or a type of "image" falls to
        // the non-image branch.
        if ("IMAGE".equals(item.getType())){
            if (!TextUtils.isEmpty(item.getUrl())) {
                huifang_iv.setVisibility(View.GONE);
                Glide.with(context).
                        load(item.getUrl()).
                        into(pic_iv);
            }else {
                huifang_iv.setVisibility(View.VISIBLE);
                huifang_iv.setImageResource(R.mipmap.icon_pic);
                pic_iv.setImageDrawable(null);
                pic_iv.setBackgroundResource(R.drawable.shape_bg_pic_xiaoshipin_black_10dp);
            }
        }else {
            huifang_iv.setVisibility(View.VISIBLE);
            pic_iv.setImageResource(R.drawable.shape_bg_pic_xiaoshipin_black_10dp);
            // For non-image files the overlay follows the item's playing flag, a pause icon while
            // playing and a play icon otherwise, so the icon changes only when the row is rebound
            // after the flag changes.
            if (item.isPlaying()){
                huifang_iv.setImageResource(R.mipmap.icon_zanting_white);
            }else {
                huifang_iv.setImageResource(R.mipmap.icon_bofang_white);
            }
        }
        helper.setText(R.id.upload_user,"上传人：" + item.getUploadUser());
        helper.setText(R.id.upload_date,"上传时间：" +item.getUploadDate());
        helper.setText(R.id.upload_file_size,"文件大小：" + PacageUtil.getFormatSize(item.getSize()));

    }



}
