/*
 * Debug launcher screen: on creation it sets up shared helpers, inflates a layout with three
 * clickable rows and asks for storage permissions. Each row click then starts a different player
 * screen. The live and on-demand rows both open PlayerActivity and differ only in the boolean
 * "isLive" extra, while the third row opens the vertical swipe player.
 */
package com.huawei.weplayer.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.huawei.base.http.retrofit.VideoServiceManager;
import com.huawei.weplayer.R;
import com.huawei.weplayer.activity.PlayerActivity;
import com.huawei.weplayer.doutest.DoutestSingleActivity;
import com.huawei.weplayer.util.UtilBase;

/**
 * DebugActivity class 调试界面
 */
public class DebugActivity extends Activity implements View.OnClickListener {
    /**
     * Request code passed to requestPermissions, so a permission result can be matched to this
     * request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private LinearLayout llLivePlayer;
    private LinearLayout llVodPlayer;
    private LinearLayout lldouPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UtilBase and the video service manager are set up before the layout, so they are ready
        // before any click can launch a player screen.
        UtilBase.init(this);
        VideoServiceManager.get().init(this);
        setContentView(R.layout.activity_debug);

        llLivePlayer = findViewById(R.id.ll_live_player);
        llVodPlayer = findViewById(R.id.ll_vod_player);
        lldouPlayer = findViewById(R.id.ll_dou_player);

        initListener();

        // Any result other than 0 (PackageManager.PERMISSION_GRANTED) means write access is
        // missing, and then read and write are requested together.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }

    }

    private void initListener() {
        lldouPlayer.setOnClickListener(this);
        llVodPlayer.setOnClickListener(this);
        llLivePlayer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Dispatch on view id: the swipe row opens DoutestSingleActivity, the live row sends
        // isLive true, and the on-demand row sends isLive false. Any other id does nothing.
        if (id != R.id.ll_dou_player) {
            if (id != R.id.ll_live_player) {
                if (id == R.id.ll_vod_player) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("isLive", false);
                    intent.putExtra("playUrl", "");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("isLive", true);
                intent.putExtra("playUrl", "");
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(this, DoutestSingleActivity.class));
        }

    }


}
