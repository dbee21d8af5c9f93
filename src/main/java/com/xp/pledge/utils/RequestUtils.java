/*
 * Wraps the app's OkHttpUtils calls for several screens: request picks GET or POST by whether a
 * JSON body is given, can show a loading dialog, and hands a reply that looks like JSON to the
 * caller on the UI thread. get is request with no dialog and no body. post adds a "submitting"
 * dialog, parses the reply as GsonModel, and either toasts the server's error or calls onOk.
 */
package com.xp.pledge.utils;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.xp.pledge.bean.GsonModel;

/**
 * 活畜、告警、台账页面共用的请求：结果交回主线程，提交成功后回调
 */
public class RequestUtils {

    public interface OnResult {
        void onResult(String result);
    }

    public interface OnOk {
        void onOk();
    }

    /**
     * 不显示加载框的 GET
     */
    public static void get(Activity activity, String url, OnResult onResult) {
        request(activity, null, url, null, onResult);
    }

    /**
     * json 为 null 时 GET，否则 POST；loadingText 不为 null 时显示加载框，返回后关闭；返回 JSON 时在主线程交给 onResult
     */
    public static void request(Activity activity, String loadingText, String url, String json, OnResult onResult) {
        if (loadingText != null)
            DialogUtils.showdialog(activity, false, loadingText);
        Log.e("pledge-----", json == null ? url : url + json);
        OkHttpUtils.MyOkListiner listener = new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("pledge-----", url + " -- success -- " + result);
                // Closing the dialog and calling back both go through runOnUiThread, whatever
                // thread the listener is called on.
                activity.runOnUiThread(() -> {
                    if (loadingText != null)
                        DialogUtils.dismissdialog();
                    // A reply without "{" is dropped after the dialog closes, so onResult never
                    // sees it.
                    if (!result.contains("{"))
                        return;
                    onResult.onResult(result);
                });
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + " -- error -- " + result);
                // On error only the dialog is closed; onResult is not called.
                if (loadingText != null)
                    activity.runOnUiThread(DialogUtils::dismissdialog);
            }
        };
        if (json == null)
            OkHttpUtils.getInstance().dogetBodyAndtoken(url, listener);
        else
            OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, listener);
    }

    /**
     * 提交：显示“正在提交...”，失败时提示服务端错误，成功时调用 onOk
     */
    public static void post(Activity activity, String url, String json, OnOk onOk) {
        request(activity, "正在提交...", url, json, result -> {
            GsonModel gsonModel = new Gson().fromJson(result, GsonModel.class);
            if (!gsonModel.isSuccess()) {
                T.showShort(activity.getApplicationContext(), gsonModel.getError());
                return;
            }
            onOk.onOk();
        });
    }
}
