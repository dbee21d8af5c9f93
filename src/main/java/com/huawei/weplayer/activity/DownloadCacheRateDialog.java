/*
 * Shows a dialog listing the keys of an insertion-ordered map and, when a row is tapped, passes
 * that entry's value to a callback and closes. onCreate inflates the layout and attaches the
 * adapter to the RecyclerView. onStart then rebuilds two parallel lists from the map and registers
 * the row click handler. Because keys and values are copied in the same loop, a row's position
 * indexes the matching value directly.
 */
package com.huawei.weplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.weplayer.R;
import com.huawei.weplayer.videocontroller.RateAdapterList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadCacheRateDialog extends Dialog {
    private RateAdapterList rateAdapterList;
    private RecyclerView rvRate;
    private List<String> rateList;
    private List<String> rateUrlList;
    /**
     * Insertion order is kept, so row order on screen follows the order in which entries were put
     * into the map.
     */
    private LinkedHashMap<String, String> definitionData;
    private DownloadCacheCallBack cacheCallBack;

    public DownloadCacheRateDialog(Context context, LinkedHashMap<String, String> definitionData, DownloadCacheCallBack cacheCallBack) {
        super(context, R.style.dialog);
        this.definitionData = definitionData;
        this.cacheCallBack = cacheCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_rate_pop);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs after onCreate has built the adapter, and it runs again on every show, so the
        // rows always reflect the map's current contents.
        initData();
        setListener();
    }

    private void setListener() {
        rateAdapterList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid for rateUrlList because both lists were filled in step,
                // one entry at a time.
                cacheCallBack.downloadCache(rateUrlList.get(position));
                rateAdapterList.setSelectPosition(position);
                DownloadCacheRateDialog.this.dismiss();
            }
        });
    }

    private void initData() {
        rateList = new ArrayList<>();
        rateUrlList = new ArrayList<>();
        for (Map.Entry<String, String> entry : definitionData.entrySet()) {
            rateList.add(entry.getKey());
            rateUrlList.add(entry.getValue());
        }
        rateAdapterList.setNewData(rateList);
        // The first row is marked selected on every show, whatever was chosen the last time.
        rateAdapterList.setSelectPosition(0);
    }

    private void initView() {
        rvRate = findViewById(R.id.rv_download_rate);
        rateAdapterList = new RateAdapterList(R.layout.item_rate, getContext());
        rvRate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvRate.addItemDecoration(new DownloadItemDecoration(getContext()));
        rvRate.setAdapter(rateAdapterList);

    }


    public interface DownloadCacheCallBack {
        void downloadCache(String url);
    }
}
