/*
 * Binds download entries to rows of a swipeable cache list, showing title, sizes, progress and a
 * status line picked by the entry's state code. Screen-wide flags (select-all, single-select mode,
 * checkbox visibility, swipe enabled) are held in the adapter and applied to every row at bind
 * time. The flag setters that call notifyDataSetChanged redraw at once; the others take effect on
 * the next bind. Each bind also posts the current item count on the default EventBus.
 */
package com.huawei.weplayer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.weplayer.R;
import com.huawei.weplayer.download.DownLoadVideoEntity;
import com.huawei.weplayer.event.DownloadCacheEvent;
import com.huawei.weplayer.swipemenulib.SwipeMenuLayout;
import com.huawei.weplayer.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class CacheListAdapter extends BaseQuickAdapter<DownLoadVideoEntity, BaseViewHolder> {

    /**
     * Select-all value copied onto every entry's selected flag while single-select mode is off.
     */
    private boolean isSelectAll;
    /**
     * When true, entries keep their own selected flag instead of being overwritten by isSelectAll.
     */
    private boolean isSingleSelected;
    private Context context;
    private ImageView ivSelect;
    private boolean isShow;


    /**
     * Starts true, so rows can be swiped open until setEnable(false) is called.
     */
    private boolean isEnable = true;

    private SwipeMenuLayout swipeMenuLayout;

    /**
     * State codes matched against getState() in convert; any other value leaves the speed text as
     * the recycled view last had it.
     */
    public static final int DOWNLOAD_START = 0;
    public static final int DOWNLOAD_PAUSE = 1;
    public static final int DOWNLOAD_ERROR = 2;
    public static final int DOWNLOAD_FINISH = 3;
    public static final int DOWNLOAD_WAIT = 4;

    public CacheListAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadVideoEntity downLoadVideoEntity) {
        ivSelect = helper.getView(R.id.iv_check_cache_list);
        // The row's root view must be a SwipeMenuLayout for this cast to succeed.
        swipeMenuLayout = (SwipeMenuLayout) helper.getConvertView();
        swipeMenuLayout.setSwipeEnable(isEnable);//设置是否可滑动
        helper.setText(R.id.tv_title, downLoadVideoEntity.getTitle());
        TextView tvDownloadSpped = helper.getView(R.id.tv_download_speed);
        helper.setText(R.id.tv_download_total_size, downLoadVideoEntity.getDownloadedSize() + "/" + downLoadVideoEntity.getVideoSize());
        ProgressBar seekDownload = helper.getView(R.id.seek_download);
        // Null or empty progress leaves the bar unchanged; other non-numeric text would throw
        // NumberFormatException from parseInt.
        if (downLoadVideoEntity.getProgress() != null && !downLoadVideoEntity.getProgress().equals("")) {
            seekDownload.setProgress(Integer.parseInt(downLoadVideoEntity.getProgress()));
        }
        EventBus.getDefault().post(new DownloadCacheEvent(getItemCount()));
        // Records whether the row is currently swiped open, so each state branch below can
        // re-expand it with smoothExpand.
        downLoadVideoEntity.setExpand(swipeMenuLayout.isExpand());

        LogUtils.d("downLoadVideoEntity.getState(): " + downLoadVideoEntity.getState());
        switch (downLoadVideoEntity.getState()) {
            case DOWNLOAD_START:
                if (downLoadVideoEntity.isExpand()) {
                    swipeMenuLayout.smoothExpand();
                }
                tvDownloadSpped.setText(downLoadVideoEntity.getSpeed());
                tvDownloadSpped.setTextColor(context.getResources().getColor(R.color.white_60));
                break;
            case DOWNLOAD_PAUSE:
                tvDownloadSpped.setText("已暂停");
                if (downLoadVideoEntity.isExpand()) {
                    swipeMenuLayout.smoothExpand();
                }
                tvDownloadSpped.setTextColor(context.getResources().getColor(R.color.tab_select));
                break;
            case DOWNLOAD_ERROR:
                if (downLoadVideoEntity.isExpand()) {
                    swipeMenuLayout.smoothExpand();
                }
                tvDownloadSpped.setText("未获取到数据，请重新缓存");
                tvDownloadSpped.setTextColor(context.getResources().getColor(R.color.white_60));
                break;
            case DOWNLOAD_FINISH:
                if (downLoadVideoEntity.isExpand()) {
                    swipeMenuLayout.smoothExpand();
                }
                tvDownloadSpped.setText("下载完成");
                tvDownloadSpped.setTextColor(context.getResources().getColor(R.color.white_60));
                break;
            case DOWNLOAD_WAIT:
                if (downLoadVideoEntity.isExpand()) {
                    swipeMenuLayout.smoothExpand();
                }
                tvDownloadSpped.setText("获取数据中");
                tvDownloadSpped.setTextColor(context.getResources().getColor(R.color.white_60));
                break;
            default:
                break;
        }


        helper.addOnClickListener(R.id.cl_cache);
        helper.addOnClickListener(R.id.iv_cover);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.iv_check_cache_list);


        ImageView imgIcon = helper.getView(R.id.iv_cover);


        // With single-select off, every bound entry is forced to the select-all value; for example
        // selectAll(true) then a redraw marks each visible entry selected.
        if (!isSingleSelected) {
            downLoadVideoEntity.setSelected(isSelectAll);
        }


        ivSelect.setSelected(downLoadVideoEntity.isSelected());
        ivSelect.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Only stores the flag; rows change on their next bind.
     */
    public void selectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    /**
     * Also redraws every row so the new swipe setting is applied straight away.
     */
    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        //需要更新UI
        notifyDataSetChanged();
    }

    public void setSingleSelected(boolean isSingleSelected) {
        this.isSingleSelected = isSingleSelected;
    }

    /**
     * Controls the checkbox visibility and redraws so it shows or hides at once.
     */
    public void isShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }



}
