/* Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (the served
 * io.github.scwang90 AAR, built against the support library) calls; it hands on to its AndroidX successor. */
package android.support.v4.view.animation;

import android.view.animation.Interpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    private final Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
