/* Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (the served
 * io.github.scwang90 AAR, built against the support library) calls; it hands on to its AndroidX successor. */
package android.support.v4.graphics;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
