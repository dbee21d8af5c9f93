/*
 * Lists Bluetooth device addresses so the user can pick one and post it on EventBus. On creation
 * it reads the launching intent, sets up a list over macList, registers searchDevices for
 * discovery broadcasts and seeds the list with bonded devices. Tapping the scan label clears the
 * list, re-adds bonded devices and starts discovery. The receiver then appends each newly found
 * address unless it is already listed. Tapping an item records its address in checkedmac, and the
 * commit button posts that address and closes the screen.
 */
package com.xp.pledge.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.pledge.R;
import com.xp.pledge.adapter.MacListAdapter;
import com.xp.pledge.bean.MacBean;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class XiangQuanListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.lanya_recyclerview)
    RecyclerView lanya_recyclerview;
    @BindView(R.id.start_blue_tv)
    TextView start_blue_tv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangquanliebiao);

        // Must follow setContentView, because the generated binding searches the inflated layout
        // and fails if a required view is absent; initView then relies on the bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * Stays -1 when the launching intent carries no projectId extra.
     */
    int projectId = -1;
    private void initView() {
        projectId = getIntent().getIntExtra("projectId",-1);

        macListAdapter = new MacListAdapter(macList);
        // A span count of 1 makes the grid a plain vertical single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        lanya_recyclerview.setLayoutManager(gridLayoutManager);
        lanya_recyclerview.setAdapter(macListAdapter);

        // Single selection: tapping position i stores its address and clears every other item's
        // flag. For example, with three items a tap on index 1 leaves the flags false, true,
        // false, and one full refresh then redraws all rows.
        macListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                checkedmac = macList.get(i).getMacaddress();
                for (int j = 0; j < macList.size(); j++) {
                    if (i==j) {
                        macList.get(j).setSelected(true);
                    } else {
                        macList.get(j).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        //检查手机是否具备蓝牙功能
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the screen closes before the receiver is registered; onDestroy tests
        // the same null condition before unregistering.
        if (bluetoothAdapter == null) {
            T.showShort(XiangQuanListActivity.this, "您的设备不存在蓝牙适配器，不能启动蓝牙！");
            finish();
            return;
        }
        //注册Receiver来获取蓝牙设备相关的结果
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_FOUND); // 用BroadcastReceiver来取得搜索结果
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);// 搜索蓝牙
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(searchDevices, intent);
        addDevices();

    }

    /**
     * Appends every bonded device's address with no duplicate check, so a second call on a filled
     * list would repeat entries; startSaomiao clears the list before calling it. An empty bonded
     * set leaves the list unchanged.
     */
    private void addDevices() {
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        if (devices.size() > 0) {
            for (Iterator<BluetoothDevice> bt = devices.iterator(); bt.hasNext(); ) {
                BluetoothDevice btd = bt.next();
                MacBean macBean = new MacBean();
                macBean.setMacaddress(btd.getAddress());
                macList.add(macBean);
                macListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared by the adapter, the item click listener, addDevices and the receiver, and all of them
     * touch it from the main thread.
     */
    List<MacBean> macList = new ArrayList<>();
    MacListAdapter macListAdapter;
    /**
     * An empty string means nothing is selected; the commit button refuses to post until an item
     * tap sets it.
     */
    String checkedmac = "";
    BluetoothAdapter bluetoothAdapter;
    private BroadcastReceiver searchDevices = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Example: with A already listed, a second ACTION_FOUND for A adds nothing but
                // still triggers a refresh, while a new address B is appended at the end.
                String mac = device.getAddress();
                // skip addresses that are already listed
                boolean known = false;
                for (MacBean listed : macList) {
                    if (mac.equals(listed.getMacaddress())) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    MacBean macBean = new MacBean();
                    macBean.setMacaddress(mac);
                    macList.add(macBean);
                }
                // The receiver is registered without a handler, so onReceive already runs on the
                // main thread and runOnUiThread runs the block at once.
                runOnUiThread(()->{
                    macListAdapter.notifyDataSetChanged();
                });
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                runOnUiThread(()->{
                    T.showShort(XiangQuanListActivity.this, "正在扫描");
                    start_blue_tv.setText("正在扫描...");
                });
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                runOnUiThread(()->{
                    T.showShort(XiangQuanListActivity.this, "扫描完成");
                    // Restores the scan label that the ACTION_DISCOVERY_STARTED branch replaced.
                    start_blue_tv.setText("扫描设备");
                    macListAdapter.notifyDataSetChanged();
                });
            }
        }
    };


    private void initData() {

    }

    /**
     * All three bound views share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.activity_back_img, R.id.start_blue_tv, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.start_blue_tv:
                startSaomiao();
                break;
            case R.id.commit_bt:
                if (checkedmac.equals("")) {
                    T.showShort(this, "请选择项圈MAC地址");
                } else {
                    // Posted on EventBus's default bus rather than sent to a Handler: obj carries
                    // the selected address and what is 10005. finish runs right after the post.
                    Message msg = new Message();
                    msg.obj = checkedmac;
                    msg.what = 10005;
                    EventBus.getDefault().post(msg);
                    finish();
                }
                break;
        }
    }

    private void startSaomiao() {
        // Nothing is requested while Bluetooth is off, and a discovery already in progress is left
        // running instead of being restarted.
        if (bluetoothAdapter.getState() !=   BluetoothAdapter.STATE_ON) {
            T.showShort(this, "请打开蓝牙");
        } else if (bluetoothAdapter.isDiscovering()) {
            return;
        } else {
            // The list is emptied and refilled from bonded devices, then discovery starts; its
            // results arrive later through searchDevices.
            macList.clear();

            // 注册用以接收到已搜索到的蓝牙设备的receiver
            //注册Receiver来获取蓝牙设备相关的结果
            IntentFilter intent = new IntentFilter();
            intent.addAction(BluetoothDevice.ACTION_FOUND); // 用BroadcastReceiver来取得搜索结果
            intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);// 搜索蓝牙
            intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(searchDevices, intent);
            addDevices();
            bluetoothAdapter.startDiscovery();
        }

    }

    @Override
    protected void onDestroy() {
        // The receiver is only registered once the adapter was found.
        if (bluetoothAdapter != null) {
            unregisterReceiver(searchDevices);
        }
        super.onDestroy();
    }
}
