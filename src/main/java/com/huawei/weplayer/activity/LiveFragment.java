/*
 * Shows one of three lists on a player screen, chosen by the type argument: a play list of live
 * streams or assets, a log of timestamped playback status lines with stats labels, or a list of
 * downloads read from the DownLoadInfo table. Arguments go from newInstance into onCreate, and
 * onCreateView binds the views. onViewCreated then builds the adapter for that type, loads
 * download rows, starts a stats refresh of about once a second through DownloadHandler, and wires
 * the click listeners. Download entities are kept in a static map keyed by play URL, so each
 * refresh reuses the same objects. Playback, re-download and content-id clearing are handed to the
 * hosting PlayerActivity.
 */
package com.huawei.weplayer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordaren.m3u8Cache.M3U8Cache;
import com.lordaren.m3u8Cache.utils.MUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.base.http.retrofit.response.KitQueryLiveListResponse;
import com.huawei.base.http.retrofit.response.KitQueryPlayListResponse;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.DB.DownLoadInfoDao;
import com.huawei.weplayer.DataReporting.PlayDate;
import com.huawei.weplayer.R;
import com.huawei.weplayer.adapter.CacheListAdapter;
import com.huawei.weplayer.adapter.PlayListAdapter;
import com.huawei.weplayer.download.DownLoadVideoEntity;
import com.huawei.weplayer.download.VideoCacheManager;
import com.huawei.weplayer.download.VideoPreloadManager;
import com.huawei.weplayer.event.DownloadCacheEvent;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.util.StorageUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends Fragment {
    /**
     * Two integer spaces share these constants. LOG, CACHE_OR_RECORD_LIST and PLAY_LIST are
     * compared with type, while PAUSE_DOWNLOAD to REFRESH_CPU are Message.what codes, so LOG and
     * PAUSE_DOWNLOAD can both be 1.
     */
    public static final int LOG = 1;
    public static final int CACHE_OR_RECORD_LIST = 0x2;
    public static final int PAUSE_DOWNLOAD = 1;
    public static final int RESUME_DOWNLOAD = 2;
    public static final int REFRESH_ADAPTER = 3;
    public static final int REFRESH_CPU = 0x4;

    public static final int PLAY_LIST = 0;

    private final String TAG = "LiveFragment";
    private RecyclerView tv;
    private TextView cpu;
    private TextView res;
    private TextView dpr;
    private TextView jiit;
    private TextView fps;
    private TextView vra;
    private TextView ara;
    private TextView gop;
    private TextView scr;
    private TextView que;
    private TextView spd;
    private TextView playStatus;
    /**
     * List mode read in initRecyclerView. It is PLAY_LIST (0) when there are no arguments, because
     * an unset int field is 0 and getInt falls back to PLAY_LIST.
     */
    private int type;
    private ConstraintLayout clLog;
    private PlayListAdapter playListAdapter;
    private CacheListAdapter cacheListAdapter;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment. The handler holds the fragment only weakly, so queued messages do not keep it
     * alive.
     */
    private DownloadHandler downloadHandler = new DownloadHandler(this);
    private String playTitle;
    /**
     * In cache mode, true hides the download list behind an empty play-list adapter. It defaults
     * to true when the argument is missing.
     */
    private boolean isLive;
    /**
     * While true, a tap on a cache row's cover or card toggles its selection instead of playing it
     * or pausing and resuming it.
     */
    private boolean isEdit;
    private TextView tvDelete;
    private TextView tvSelectAll;
    private TextView tvEdit;
    /**
     * True when deleteVideo holds every row of the cache adapter. It drives the select-all label
     * and the adapter's selectAll state.
     */
    private boolean isSelectAll;
    private LinearLayout llSelect;
    private TextView tvSelectLine;
    private boolean isSingleSelect;
    private VideoAcquisition videoAcquisition;
    private RecyclerView vodStatus;
    private PlayLogAdapter logAdapter;
    /**
     * Log lines, newest first. Created in onCreate, so setVodStatus must not run before onCreate.
     */
    private List<String> stringStatus;
    /**
     * Entities chosen for batch delete. Filled by select-all or selectDownloadCache, and emptied
     * after a delete or on leaving edit mode.
     */
    private List<DownLoadVideoEntity> deleteVideo;
    private List<DownLoadVideoEntity> downLoadVideoEntities;
    /**
     * The list last handed to the cache adapter by refreshData. Click positions index into it, so
     * it must stay aligned with the adapter data.
     */
    private List<DownLoadVideoEntity> entityList=new ArrayList<>();

    /**
     * Static, so it is shared by every LiveFragment and outlives a single fragment. Entities
     * reused across refreshes keep their selected flag and fields until a delete removes their
     * URL.
     */
    private static Map<String, DownLoadVideoEntity> entityMap = new LinkedHashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must bind the views here, because initRecyclerView in onViewCreated uses tv,
        // clLog and tvEdit.
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        initView(view);
        return view;
    }


    /**
     * Packs the list mode, live flag and title under the keys "list", "isLive" and "playTitle",
     * which onCreate reads back.
     */
    public static LiveFragment newInstance(int type, boolean isLive, String title) {
        LiveFragment liveFragment = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("list", type);
        bundle.putBoolean("isLive", isLive);
        bundle.putString("playTitle", title);
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    @Override
    public void onDestroy() {
        LogUtils.d("onDestroy");
        // The REFRESH_CPU handler reschedules itself through initConfig, so the loop would go on
        // after destroy unless its pending message is removed here.
        downloadHandler.removeMessages(REFRESH_CPU);
        downloadHandler.removeMessages(REFRESH_ADAPTER);
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to PLAY_LIST, live mode and an empty title for any missing key.
            type = arguments.getInt("list", PLAY_LIST);
            isLive = arguments.getBoolean("isLive", true);
            playTitle = arguments.getString("playTitle", "");
        }
        // Created per fragment instance rather than per view, so log lines and pending selections
        // are kept if only the view is rebuilt.
        stringStatus = new ArrayList<>();
        deleteVideo = new ArrayList<>();
    }

    /**
     * Works only after initRecyclerView made a PLAY_LIST adapter; earlier calls and calls in other
     * modes are dropped, not queued. setLiveList feeds the same adapter, which is why the click
     * handler checks each element's type.
     */
    public void setPlayList(List<KitQueryPlayListResponse.AssetInfo> assetInfoList) {
        if (playListAdapter != null){
            playListAdapter.setNewData(assetInfoList);
        }
    }

    public void setLiveList(List<KitQueryLiveListResponse.LiveStreamInfo> liveStreamInfoList) {
        if (playListAdapter != null) {
            playListAdapter.setNewData(liveStreamInfoList);
        }
    }

    private void initView(View view) {
        clLog = view.findViewById(R.id.cl_log);
        tv = view.findViewById(R.id.rv_live_play_list);
        cpu = view.findViewById(R.id.tv_cpu);
        res = view.findViewById(R.id.tv_res);
        spd = view.findViewById(R.id.tv_spd);
        jiit = view.findViewById(R.id.tv_jitt);
        fps = view.findViewById(R.id.tv_fps);
        gop = view.findViewById(R.id.tv_gop);
        ara = view.findViewById(R.id.tv_ara);
        que = view.findViewById(R.id.tv_que);
        dpr = view.findViewById(R.id.tv_drp);
        vra = view.findViewById(R.id.tv_vra);
        scr = view.findViewById(R.id.tv_scr);
        tvEdit = view.findViewById(R.id.tv_edit_download_cache);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        tvDelete = view.findViewById(R.id.tv_select_delete);
        tvSelectLine = view.findViewById(R.id.tv_select_line);
        llSelect = view.findViewById(R.id.ll_select);
        vodStatus = view.findViewById(R.id.rv_push_information);
        playStatus = view.findViewById(R.id.tv_web_clint);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters must exist before initEvent attaches listeners to them. In cache mode initData
        // runs refreshData a second time, after the one inside initRecyclerView.
        initRecyclerView();
        initConfig();
        initData();
        initEvent();
    }

    /**
     * Both setVisibility and setHide use tvEdit, so they need the view bound by onCreateView.
     */
    public void setVisibility() {
        tvEdit.setVisibility(View.VISIBLE);
    }

    public void setHide() {
        tvEdit.setVisibility(View.GONE);
    }

    public void setVodStatus(String status) {
        // Builds a prefix with no separator: a call at 12:03:05.042 with status "start" stores
        // "12:03:05:042start".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss:SSS", Locale.CHINA);
        String date = formatter.format(new Date(System.currentTimeMillis()));
        // New lines go to index 0, and the log list uses a reversed layout, so the newest line is
        // drawn at the bottom. The same growing list is handed to the adapter each time.
        stringStatus.add(0, date + status);
        if (logAdapter != null) {
            logAdapter.setNewData(stringStatus);
        }
    }

    public void initData() {
        refreshData();

    }

    /**
     * Captures the PlayDate values now and shows them 1000 ms later. The handler then calls
     * initConfig again, which keeps the labels updating.
     */
    private void initConfig() {
        Message msg = downloadHandler.obtainMessage(REFRESH_CPU);
        String playpPropBody = getPlayProp();
        msg.obj = playpPropBody;
        downloadHandler.sendMessageDelayed(msg, 1000);
    }

    public String getPlayProp() {
        JSONObject playpPropBody = new JSONObject();
        // The CPU value is always put as 0, so the label built in the handler reads "CPU:0%".
        playpPropBody.put("cpu", 0);
        playpPropBody.put("fps", PlayDate.getFps());
        playpPropBody.put("spd", PlayDate.getSpd());
        playpPropBody.put("res", PlayDate.getRes());
        return playpPropBody.toJSONString();
    }

    public void setCpu(String cpuRate) {
        cpu.setText(cpuRate);
    }

    public void setFps(String fpsRate) {
        fps.setText(fpsRate);
    }

    public void setSpd(String spdRate) {
        spd.setText(spdRate);
    }

    public void setRes(String resRate) {
        res.setText(resRate);
    }
    /**
     * Rebuilds the download entities from every DownLoadInfo row. Each row's entity is taken from
     * entityMap or newly created, its fields are filled from the database, and the list is pushed
     * to the cache adapter if one exists.
     */
    public void refreshData(){
        // If the table is empty it returns without touching the adapter, so the adapter keeps
        // whatever data it last had.
        if (PlayerActivity.downLoadInfoDao.count() != 0) {
            List<DownLoadInfo> list1 = PlayerActivity.downLoadInfoDao.loadAll();
            LogUtils.d("refreshData list1: ");
            if (list1.size() == 0) {
                LogUtils.d("downloadHandler.removeMessages(REFRESH_ADAPTER)");
                return;
            }
            downLoadVideoEntities = new ArrayList<>(list1.size());
            for (int i = 0; i < list1.size(); i++) {
                DownLoadVideoEntity downLoadVideoEntity;
                // Reusing the mapped entity keeps its selected flag, so a refresh during edit mode
                // does not drop the checkmarks.
                if (entityMap.containsKey(list1.get(i).getUrl())) {
                    LogUtils.d("containsKey t");
                    downLoadVideoEntity = entityMap.get(list1.get(i).getUrl());
                } else {
                    LogUtils.d("containsKey f");
                    downLoadVideoEntity = new DownLoadVideoEntity();
                }
                downLoadVideoEntity.setTitle(list1.get(i).getUrl().substring(list1.get(i).getUrl().length() - 8, list1.get(i).getUrl().length()));
                downLoadVideoEntity.setCover("");
                LogUtils.d("list1.get(i).getUrl(): " + list1.get(i).getUrl());
                downLoadVideoEntity.setPlayUrl(list1.get(i).getUrl());
                // Each field comes from a fresh query by URL. When several rows share a URL, the
                // first returned row supplies the values.
                if (PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().size() != 0) {
                    long getCompelete_progress = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().get(0).getCompelete_progress();
                    long totalSize = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().get(0).getTotalSize();
                    long downLoadSize = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().get(0).getDownLoadSize();
                    long speed = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().get(0).getSpeed();
                    int state = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().get(0).getState();
                    String downLoadPath = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(list1.get(i).getUrl())).list().get(0).getDownLoadPath();
                    LogUtils.d("totalSize: " + totalSize + " " + "getCompelete_progress: " + getCompelete_progress + " " + "speed: " + speed);
                    downLoadVideoEntity.setVideoSize(String.valueOf(totalSize));
                    // Only speed is turned into a readable size. Total and downloaded sizes stay
                    // raw byte counts as strings.
                    downLoadVideoEntity.setSpeed(byteToMB(speed));
                    downLoadVideoEntity.setDownloadedSize(String.valueOf(downLoadSize));
                    downLoadVideoEntity.setProgress(String.valueOf(getCompelete_progress));
                    downLoadVideoEntity.setState(state);
                    downLoadVideoEntity.setDownloadPath(downLoadPath);
                } else {
                    // With no matching row only progress is reset, so a reused entity keeps its
                    // other earlier fields.
                    downLoadVideoEntity.setProgress("0");
                }
                entityMap.put(list1.get(i).getUrl(), downLoadVideoEntity);
                downLoadVideoEntities.add(downLoadVideoEntity);
            }
            // entityList is updated only here, so in modes with no cache adapter it keeps its
            // earlier contents.
            if (cacheListAdapter != null) {
                LogUtils.d("cacheListAdapter != null");
                entityList=downLoadVideoEntities;
                cacheListAdapter.setNewData(downLoadVideoEntities);
            }
        }
    }

    /**
     * Picks the largest unit reached. 1536 gives "1.5 KB", 1024 gives "1024 B" because the KB test
     * is strict, 200 MiB gives "200 MB", and 1.5 GiB gives "1.5 GB".
     */
    private String byteToMB(long bytes) {
        String transferString;
        if (bytes >= 1024 * 1024 * 1024) {
            float result = (float) bytes / (1024 * 1024 * 1024);
            transferString = String.format(Locale.CHINA, "%.1f GB", result);
        } else if (bytes >= 1024 * 1024) {
            float result = (float) bytes / (1024 * 1024);
            // Above 100 the decimal is dropped. The MB and KB branches format with the device's
            // default locale, so their decimal separator can differ from the GB branch.
            transferString = String.format(result > 100 ? "%.0f MB" : "%.1f MB", result);
        } else if (bytes > 1024) {
            float result = (float) bytes / 1024;
            transferString = String.format(result > 100 ? "%.0f KB" : "%.1f KB", result);
        } else {
            transferString = String.format(Locale.CHINA, "%d B", bytes);
        }
        return transferString;
    }


    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        tv.setLayoutManager(layoutManager);
        tv.addItemDecoration(new PlayListItemDecoration());
        // Only PLAY_LIST gets a clickable playListAdapter, and only CACHE_OR_RECORD_LIST gets
        // cacheListAdapter. The LOG mode uses a separate RecyclerView for its lines.
        switch (type) {
            case PLAY_LIST:
                playListAdapter = new PlayListAdapter(R.layout.item_play_list, getContext());
                tv.setAdapter(playListAdapter);
                clLog.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                break;
            case LOG:
                clLog.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                // A reversed layout draws item 0 at the bottom, matching setVodStatus inserting
                // the newest line at 0.
                LinearLayoutManager logLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                vodStatus.setLayoutManager(logLayoutManager);
                logAdapter = new PlayLogAdapter(R.layout.item_play_log);
                vodStatus.setAdapter(logAdapter);
                break;
            // The adapter is filled by refreshData right after it is created, before the count is posted.
            // In live mode the cache adapter is still built and filled but never attached, and
            // playListAdapter stays null, so setPlayList and setLiveList do nothing.
            case CACHE_OR_RECORD_LIST:
                LogUtils.d("CACHE_OR_RECORD_LIST");
                cacheListAdapter = new CacheListAdapter(getContext(), R.layout.item_cache_list);
                refreshData();
                EventBus.getDefault().post(new DownloadCacheEvent(cacheListAdapter.getItemCount()));
                // The edit button shows only when there are downloads, but live mode below hides
                // it again.
                if (cacheListAdapter.getItemCount() > 0) {
                    tvEdit.setVisibility(View.VISIBLE);
                }
                if (isLive) {
                    tvEdit.setVisibility(View.GONE);
                    tv.setAdapter(new PlayListAdapter(R.layout.item_play_list, getContext()));
                } else {
                    tv.setAdapter(cacheListAdapter);
                }
                clLog.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the current position to -1, which matches no list index, so no play-list row stays
     * marked as current.
     */
    public void setRefresh() {
        if (playListAdapter != null) {
            playListAdapter.setCurrentPosition(-1);
        }
    }

    /**
     * Listeners on the two adapters are attached only if the mode created them. The select-all,
     * delete and edit buttons get listeners in every mode.
     */
    private void initEvent() {
        if (cacheListAdapter != null) {
            cacheListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    // In edit mode, taps on the cover or card select the row; otherwise the cover
                    // plays it and the card acts on its download state.
                    switch (view.getId()) {
                        case R.id.iv_cover:
                            if (isEdit) {
                                selectDownloadCache(position);
                            } else {
                                clickCoverItem(position);
                            }
                            break;
                        case R.id.cl_cache:
                            if (isEdit) {
                                selectDownloadCache(position);
                            } else {
                                clickCacheItem(position);
                            }
                            break;
                        case R.id.btn_delete:
                            // The per-row delete button deletes at once, whether or not edit mode
                            // is on.
                            deleteDownloadCache(cacheListAdapter.getData().get(position), position);
                            break;
                        case R.id.iv_check_cache_list:
                            selectDownloadCache(position);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning select-all on replaces any partial selection with every entity in
                // entityList. Turning it off empties the selection.
                if (!isSelectAll) {
                    deleteVideo.clear();
                    isSelectAll = true;
                    tvSelectAll.setText(getString(R.string.select_download_list_all_cancel));
                    if (cacheListAdapter != null) {
                        deleteVideo.addAll(entityList);
                    }
                    isSingleSelect = true;
                } else {
                    isSelectAll = false;
                    tvSelectAll.setText(getString(R.string.select_download_list_all));
                    deleteVideo.clear();
                    isSingleSelect = false;
                }
                if (cacheListAdapter != null) {
                    // Single-select is cleared before selectAll, so the adapter draws all rows as
                    // checked or all as unchecked.
                    cacheListAdapter.setSingleSelected(false);
                    cacheListAdapter.selectAll(isSelectAll);
                    cacheListAdapter.notifyDataSetChanged();
                }
                // With 3 rows selected, the delete label becomes the delete string followed by
                // "(3)"; with none, it is the plain string.
                tvDelete.setText(deleteVideo.isEmpty() ? getString(R.string.delete_download_cache) : getString(R.string.delete_download_cache) + "(" + deleteVideo.size() + ")");
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSuccessDelete;
                for (int i = 0; i < deleteVideo.size(); i++) {
                    LogUtils.d("deleteVideo.get(i).getDownloadPath(): " + deleteVideo.get(i).getDownloadPath() + " " + "deleteVideo.get(i).getPlayUrl(): " + deleteVideo.get(i).getPlayUrl());
                    if (deleteVideo.get(i).getDownloadPath().startsWith("file://")) {
                        isSuccessDelete = StorageUtil.deleteFile(deleteVideo.get(i).getDownloadPath().replace("file:///", "/"));
                    }else if (deleteVideo.get(i).getPlayUrl().contains(".m3u8")){
                        isSuccessDelete = MUtils.clearDir(new File(deleteVideo.get(i).getDownloadPath()));
                    }else {
                        // An empty path ends the whole click here. Later entities are not
                        // processed and the button and adapter reset after the loop is skipped.
                        if (deleteVideo.get(i).getDownloadPath().equals("")){
                            Toast.makeText(getActivity(), "未获取到文件", Toast.LENGTH_LONG).show();
                            return;
                        }
                        VideoCacheManager.getInstance(getActivity());
                        isSuccessDelete = VideoCacheManager.clearDefaultCache(getActivity(), deleteVideo.get(i).getPlayUrl());
                    }
                    LogUtils.d("isSuccessDelete: " + isSuccessDelete);
                    // Dropping the map entry makes the next refreshData build a new entity for
                    // this URL. For non-.m3u8 URLs, preloading and caching are also stopped.
                    if (isSuccessDelete) {
                        entityMap.remove(deleteVideo.get(i).getPlayUrl());
                        if (!deleteVideo.get(i).getPlayUrl().contains(".m3u8")){
                            VideoPreloadManager.getInstance(getActivity().getApplicationContext()).cancelPreLoadVideo2(deleteVideo.get(i).getPlayUrl());
                            VideoCacheManager.getInstance(getActivity()).stopCacheAndShutdown(deleteVideo.get(i).getDownloadPath());
                        }
                        downloadHandler.removeMessages(REFRESH_ADAPTER);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_LONG).show();
                    }
                    // The database rows for the URL are deleted whether or not the file delete
                    // succeeded.
                    if (PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(deleteVideo.get(i).getPlayUrl())).list().size() != 0) {
                        LogUtils.d("userDaodelete");
                        PlayerActivity.downLoadInfoDao.deleteInTx(PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(deleteVideo.get(i).getPlayUrl())).list());
                    }
                }
                tvDelete.setText(getString(R.string.delete_download_cache));
                // This compares sizes before entityList.removeAll. Deleting every row leaves edit
                // mode and hides the selection bar.
                if (cacheListAdapter.getData().size() == deleteVideo.size()) {
                    tvSelectLine.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                    isSelectAll = false;
                    isEdit = false;
                    tvEdit.setText(getString(R.string.edit_download_cache));
                    cacheListAdapter.setEnable(true);
                }
                cacheListAdapter.isShow(isEdit);
                // Removes the deleted entities from entityList before the adapter is told to
                // redraw.
                entityList.removeAll(deleteVideo);
                LogUtils.i(entityList.size() +","+ deleteVideo.size());
                deleteVideo.clear();
                cacheListAdapter.selectAll(false);
                cacheListAdapter.notifyDataSetChanged();
                // Posts the new row count on the default EventBus and asks the host activity to
                // clear its content id.
                EventBus.getDefault().post(new DownloadCacheEvent(cacheListAdapter.getItemCount()));
                if (getActivity() instanceof PlayerActivity) {
                    ((PlayerActivity) getActivity()).clearContentId();
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode disables the adapter's normal behaviour and shows the
                // selection bar. Labels are reset only if nothing is still selected.
                if (!isEdit) {
                    isEdit = true;
                    tvEdit.setText(getString(R.string.edit_download_cache_cancel));
                    if (deleteVideo.isEmpty()) {
                        tvSelectAll.setText(getString(R.string.select_download_list_all));
                        tvDelete.setText(getString(R.string.delete_download_cache));
                    }
                    if (cacheListAdapter != null) {
                        cacheListAdapter.setEnable(false);
                    }
                    tvSelectLine.setVisibility(View.VISIBLE);
                    llSelect.setVisibility(View.VISIBLE);
                } else {
                    isEdit = false;
                    tvEdit.setText(getString(R.string.edit_download_cache));
                    tvSelectLine.setVisibility(View.GONE);
                    llSelect.setVisibility(View.GONE);
                    // Leaving edit mode discards the selection and restores normal taps.
                    deleteVideo.clear();
                    isSelectAll = false;
                    if (cacheListAdapter != null) {
                        cacheListAdapter.setSingleSelected(false);
                        cacheListAdapter.selectAll(false);
                        cacheListAdapter.setEnable(true);
                    }

                }
                if (cacheListAdapter != null) {
                    cacheListAdapter.isShow(isEdit);
                }
            }
        });

        // A tap releases the current video view, starts the chosen stream or asset, and marks the
        // row as current.
        if (playListAdapter != null) {
            playListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (getActivity() instanceof PlayerActivity) {
                        if (((PlayerActivity) getActivity()).getWeVideoView() != null) {
                            ((PlayerActivity) getActivity()).getWeVideoView().release();
                        }
                        String url;
                        String title;
                        // The adapter may hold live streams or assets, depending on whether
                        // setLiveList or setPlayList filled it. Each type supplies its URL through
                        // a different getter.
                        if (playListAdapter.getData().get(position) instanceof KitQueryLiveListResponse.LiveStreamInfo) {
                            url = ((KitQueryLiveListResponse.LiveStreamInfo) playListAdapter.getData().get(position)).getPlayUrl();
                            title = ((KitQueryLiveListResponse.LiveStreamInfo) playListAdapter.getData().get(position)).getTitle();
                        } else {
                            url = ((KitQueryPlayListResponse.AssetInfo) playListAdapter.getData().get(position)).getVideoUrl();
                            title = ((KitQueryPlayListResponse.AssetInfo) playListAdapter.getData().get(position)).getTitle();
                        }
                        playTitle = title;
                        ((PlayerActivity) getActivity()).startPlay(url,title);
                    }
                    // The row is marked even when the host is not a PlayerActivity and nothing was
                    // started.
                    playListAdapter.setCurrentPosition(position);
                }
            });
        }
    }

    /**
     * Toggles one entity's membership in deleteVideo, based on its selected flag. It then works
     * out select-all from the new count and updates the labels and the adapter.
     */
    private void selectDownloadCache(int position) {
        isSingleSelect = entityList.get(position).isSelected();
        if (!isSingleSelect) {
            isSingleSelect = true;
            deleteVideo.add(entityList.get(position));
        } else {
            isSingleSelect = false;
            deleteVideo.remove(entityList.get(position));
        }
        // With 3 rows, two already selected, selecting the third makes 3 equal 3. isSelectAll
        // turns true and the label switches to the cancel text.
        if (deleteVideo.size() == cacheListAdapter.getData().size()) {
            isSelectAll = true;
        } else {
            isSelectAll = false;
        }
        if (isSelectAll) {
            isSingleSelect = true;
        }
        tvSelectAll.setText(isSelectAll ? getString(R.string.select_download_list_all_cancel) : getString(R.string.select_download_list_all));
        // selectAll is set first, then single-select mode, then this entity's flag, so the tapped
        // row's own state wins when the adapter redraws.
        cacheListAdapter.selectAll(isSelectAll);
        cacheListAdapter.setSingleSelected(true);
        entityList.get(position).setSelected(isSingleSelect);
        cacheListAdapter.notifyDataSetChanged();
        tvDelete.setText(deleteVideo.isEmpty() ? getString(R.string.delete_download_cache) : getString(R.string.delete_download_cache) + "(" + deleteVideo.size() + ")");
    }

    /**
     * Plays a download unless its state is 2 or 4. An .m3u8 entry plays its original URL; others
     * play the local download path.
     */
    private void clickCoverItem(int position) {
        DownLoadVideoEntity mItem = cacheListAdapter.getData().get(position);
        if (mItem.getState() != 2 && mItem.getState() != 4 && getActivity() instanceof PlayerActivity) {
            if (((PlayerActivity) getActivity()).getWeVideoView() != null) {
                ((PlayerActivity) getActivity()).getWeVideoView().release();
            }
            if (mItem.getPlayUrl().contains(".m3u8")){
                ((PlayerActivity) getActivity()).startPlay(mItem.getPlayUrl(),mItem.getTitle());
            }else {
                ((PlayerActivity) getActivity()).startPlay(mItem.getDownloadPath(),mItem.getTitle());
            }
        }
    }

    /**
     * Acts on the stored state. 0 is set to 1 and the download is paused, 1 is set to 0 and
     * resumed, 2 starts the download again, 3 plays it, and other states do nothing.
     */
    private void clickCacheItem(int position) {
        DownLoadVideoEntity mItem = cacheListAdapter.getData().get(position);
        switch (mItem.getState()) {
            case 0:
                // Relies on exactly one DownLoadInfo row for the URL. The new state is written
                // before the handler acts, and the next refreshData copies it into the entity.
                DownLoadInfo unique = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(mItem.getPlayUrl())).build().unique();
                unique.setState(1);
                PlayerActivity.downLoadInfoDao.update(unique);
                // The 10 ms delay runs the pause on a later turn of the handler's looper instead
                // of inside the click callback.
                Message message = downloadHandler.obtainMessage(PAUSE_DOWNLOAD, mItem);
                downloadHandler.sendMessageDelayed(message, 10);

                break;
            case 1:
                DownLoadInfo unique1 = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(mItem.getPlayUrl())).build().unique();
                unique1.setState(0);
                PlayerActivity.downLoadInfoDao.update(unique1);
                Message message1 = downloadHandler.obtainMessage(RESUME_DOWNLOAD, mItem);
                downloadHandler.sendMessageDelayed(message1, 10);
                break;
            // The host restarts the download from the play URL.
            case 2:
                if (getActivity() instanceof PlayerActivity) {
                    ((PlayerActivity) getActivity()).doDownLoad(mItem.getPlayUrl());
                }
                break;
            // Same playback rule as clickCoverItem: an .m3u8 entry uses its URL, others use the
            // local file path.
            case 3:
                if (getActivity() instanceof PlayerActivity) {
                    if (((PlayerActivity) getActivity()).getWeVideoView() != null) {
                        ((PlayerActivity) getActivity()).getWeVideoView().release();
                    }
                    if (mItem.getPlayUrl().contains(".m3u8")){
                        ((PlayerActivity) getActivity()).startPlay(mItem.getPlayUrl(),mItem.getTitle());
                    }else {
                        ((PlayerActivity) getActivity()).startPlay(mItem.getDownloadPath(),mItem.getTitle());
                    }
                }
                break;
        }
    }

    /**
     * Removes the row from the adapter and posts the new count before deleting anything, so the
     * list shrinks even if the delete then fails.
     */
    public void deleteDownloadCache(DownLoadVideoEntity mItem, int position) {
        if (cacheListAdapter != null) {
            cacheListAdapter.remove(position);
            EventBus.getDefault().post(new DownloadCacheEvent(cacheListAdapter.getItemCount()));
        }
        LogUtils.d("deleteVideo.get(i).getDownloadPath(): " + mItem.getDownloadPath() + " " + "deleteVideo.get(i).getPlayUrl(): " + mItem.getPlayUrl());
        boolean isSuccessDelete;
        if (mItem.getDownloadPath().startsWith("file://")) {
            isSuccessDelete = StorageUtil.deleteFile(mItem.getDownloadPath().replace("file:///", "/"));
        }else if (mItem.getPlayUrl().contains(".m3u8")){
            isSuccessDelete = MUtils.clearDir(new File(mItem.getDownloadPath()));
        }else{
            // Returning here leaves the database row in place, and the next refreshData rebuilds
            // the entity from it.
            if (mItem.getDownloadPath().equals("")){
                Toast.makeText(getActivity(), "未获取到文件", Toast.LENGTH_LONG).show();
                return;
            }
            VideoCacheManager.getInstance(getActivity());
            isSuccessDelete = VideoCacheManager.clearDefaultCache(getActivity(), mItem.getPlayUrl());
        }
        LogUtils.d("isSuccessDelete: " + isSuccessDelete);
        if (isSuccessDelete) {
            entityMap.remove(mItem.getPlayUrl());
            if (!mItem.getPlayUrl().contains(".m3u8")){
                VideoPreloadManager.getInstance(getActivity().getApplicationContext()).cancelPreLoadVideo2(mItem.getPlayUrl());
                VideoCacheManager.getInstance(getActivity()).stopCacheAndShutdown(mItem.getDownloadPath());
            }
            downloadHandler.removeMessages(REFRESH_ADAPTER);
            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_LONG).show();
        }
        // As in the batch delete, the rows for the URL are removed whatever the file-delete result
        // was.
        if (PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(mItem.getPlayUrl())).list().size() != 0) {
            LogUtils.d("userDaodelete");
            PlayerActivity.downLoadInfoDao.deleteInTx(PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(mItem.getPlayUrl())).list());
        }
        if (getActivity() instanceof PlayerActivity) {
            ((PlayerActivity) getActivity()).clearContentId();
        }
    }


    /**
     * A static nested class with a weak reference, so pending messages do not keep a destroyed
     * fragment reachable. It runs the pause and resume work and the periodic stats refresh.
     */
    private static class DownloadHandler extends Handler {
        private final WeakReference<LiveFragment> fragmentWeakReference;

        public DownloadHandler(LiveFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // get() returns null once the fragment has been garbage-collected.
            LiveFragment fragment = fragmentWeakReference.get();
            switch (msg.what) {
                case PAUSE_DOWNLOAD:
                    if (msg.obj instanceof DownLoadVideoEntity) {
                        DownLoadVideoEntity mItem = (DownLoadVideoEntity) msg.obj;
                        // .m3u8 downloads are cancelled through M3U8Cache by URL; other URLs have
                        // their preload cancelled.
                        if (mItem.playUrl.contains(".m3u8")){
                            M3U8Cache.getInstance().cancel(Collections.singletonList(mItem.playUrl));
                        }else {
                            VideoPreloadManager.getInstance(fragment.getActivity().getApplicationContext()).cancelPreLoadVideo2(mItem.getPlayUrl());
                        }
                    }
                    break;
                case RESUME_DOWNLOAD:
                    if (msg.obj instanceof DownLoadVideoEntity) {
                        DownLoadVideoEntity mItem = (DownLoadVideoEntity) msg.obj;
                         // Resuming mirrors pausing: .m3u8 URLs are cached again through
                         // M3U8Cache, and others are preloaded again.
                         if (mItem.playUrl.contains(".m3u8")){
                             M3U8Cache.getInstance().cache2(mItem.playUrl);
                         }else {
                             VideoPreloadManager.getInstance(fragment.getActivity().getApplicationContext()).preloadVideo(mItem.getPlayUrl());
                         }
                    }
                    break;
                case REFRESH_ADAPTER:
                    // Refreshes only when the message carries an ArrayList; any other payload is
                    // ignored.
                    if (msg.obj instanceof ArrayList) {
                        LogUtils.d("REFRESH_ADAPTER");
                        fragment.refreshData();
                    }
                    break;
                case REFRESH_CPU:
                    if (msg.obj instanceof String) {
                        // The payload is the JSON string built by getPlayProp, parsed back into an
                        // object to fill the labels.
                        JSONObject playpPropBody = JSON.parseObject(msg.obj.toString());
                        String cpu = "CPU:" + playpPropBody.get("cpu").toString() + "%";
                        LogUtils.d("playpPropBody: " + playpPropBody);
                        // Labels change only while the fragment is reachable and both spd and res
                        // are present in the payload.
                        if (playpPropBody != null && fragment != null && playpPropBody.get("spd") != null && playpPropBody.get("res") != null) {
                            fragment.setFps("FPS:" + playpPropBody.get("fps"));
                            fragment.setCpu(cpu);
                            fragment.setSpd("SPD:" + playpPropBody.get("spd").toString() + "/s");
                            fragment.setRes("RES:" + playpPropBody.get("res"));
                        }

                        // Each tick also re-reads the download table, so progress in the cache
                        // list follows the database at about the refresh rate. initConfig then
                        // queues the next tick.
                        fragment.refreshData();
                        if (fragment != null) {
                            fragment.initConfig();
                        }
                    }
                    break;
            }
        }
    }


}
