/*
 * Stand-in for the JPush SDK (JPushInterface), written from this project's callers. The push
 * service is not rebuilt: init registers the device with a registration id made here once and
 * kept, and setAlias records the alias ("" clears it). Both are kept in the app's
 * SharedPreferences file "jpush_stand_in" (keys "registration_id", "alias", "alias_sequence").
 * deliver plays the push service's part: a custom message sent to an alias reaches the app's
 * receivers as an ACTION_MESSAGE_RECEIVED broadcast when this device holds that alias.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stand-in writes no debug log either way. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences p = prefs(context);
        if (p.getString("registration_id", "").isEmpty()) {
            p.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
    }

    /** "" until init has registered the device. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    /** Records the alias for this device; an empty alias clears it. sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        SharedPreferences.Editor e = prefs(context).edit().putInt("alias_sequence", sequence);
        if (alias == null || alias.isEmpty()) e.remove("alias");
        else e.putString("alias", alias);
        e.apply();
    }

    /** Delivers a custom message sent to alias, if this device holds that alias. */
    public static void deliver(Context context, String alias, String message, String extras) {
        if (alias == null || !alias.equals(prefs(context).getString("alias", null))) return;
        context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extras));
    }
}
