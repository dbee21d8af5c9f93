package com.xp.pledge.project;

import android.view.View;
import android.widget.TextView;

import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.fragment.ProjectFragment;
import com.xp.pledge.utils.SharedPreferencesUtil;

import com.xp.pledge.Ui;

import org.robolectric.util.ReflectionHelpers;

/** Steps the project tests share: ButterKnife's clicks, the Project tab, taps that let clicks settle, a POST. */
final class Screens {
    private Screens() {
    }

    /**
     * ButterKnife drops clicks until a runnable it posted has run; a test that failed before idling
     * would leave its clicks off for the next test.
     */
    static void clicksOn() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Taps the 项目 tab of the bottom bar and returns the fragment it shows. */
    static ProjectFragment projectTab(MainActivity main) {
        return com.xp.pledge.Screens.tab(main, 1, ProjectFragment.class);
    }

    /** Clicks the view and lets the main looper run (ButterKnife re-enables its clicks there). */
    static void tap(View view) {
        view.performClick();
        Ui.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A POST as another client of the server would send it, with the token the app saved. */
    static String post(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://www.pledge.example/gw/" + path)
                .header("X-AUTH-TOKEN", SharedPreferencesUtil.getString("token", ""))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
