/*
 * Relays custom push messages to the main screen: when a message-received broadcast arrives while
 * MainActivity reports it is in the foreground, the message text and its extras are re-sent as an
 * in-process local broadcast that MainActivity's receiver picks up.
 */
package com.xp.pledge.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.xp.pledge.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义消息接收：主页在前台时转给 MainActivity 的 MessageReceiver
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a message that arrives while the main screen is not in the
        // foreground, is dropped here without being stored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && MainActivity.isForeground) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)
                    .putExtra(MainActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE))
                    .putExtra(MainActivity.KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
        }
    }
}
