/*
 * Lists chosen files in item_file_choose rows. Each row has a delete button and a prefix on the
 * file name that shows its upload state.
 */
package com.xp.pledge.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.FileChooseBean;

import java.util.List;

public class FileChooseAdapter extends BaseQuickAdapter<FileChooseBean, BaseViewHolder> {
    Context context;

    public FileChooseAdapter(List<FileChooseBean> data, Context context) {
        super(R.layout.item_file_choose, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileChooseBean item) {
        ImageView imageView = helper.getView(R.id.item_file_type_img);
        // Delete taps reach the host through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_file_delete);

        // The prefix is chosen from isUpload and joined directly to the name, so "已上传" + "a.pdf"
        // gives "已上传a.pdf".
        helper.setText(R.id.item_file_name, (item.isUpload() ? "已上传" : "正在上传") + item.getFileName());
    }
}
