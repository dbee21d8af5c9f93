package com.xp.pledge;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the backend stand-in, then the manifest's launcher activity; prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.restart();
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            Ui.settle();
            Ui.await(() -> Ui.screen(activity).size() > 0);
            Ui.settle();
            System.out.println("Screen " + launcher.getSimpleName() + ":");
            for (String text : Ui.screen(activity)) {
                System.out.println("  " + text);
            }
        } finally {
            Backend.stop();
        }
    }
}
