/*
 * Starts the server, opens whatever activity the manifest marks as launcher, waits for a dialog to
 * show, and prints every visible text of the screen and the dialog. If the dialog holds the
 * agreement web view with loaded data, its HTML is printed as plain text. The server is stopped in
 * every case.
 */
package com.xp.pledge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start: the backend stand-in, then the manifest's launcher activity; prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.restart();
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher class comes from the package manager's launch intent, so renaming the
            // launcher activity needs no change here.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            Ui.settle();
            // A first launch shows the install agreement once the server has sent it.
            Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Ui.settle();
            System.out.println("Screen " + launcher.getSimpleName() + ":");
            for (String text : Ui.screen(activity)) {
                System.out.println("  " + text);
            }
            WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_privacypolicy_webview);
            if (web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                System.out.println("Agreement:");
                // Tags become spaces and runs of whitespace collapse, e.g. "<p>A</p>\n<b>B</b>"
                // prints "A B".
                System.out.println("  " + shadowOf(web).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        } finally {
            Backend.stop();
        }
    }
}
