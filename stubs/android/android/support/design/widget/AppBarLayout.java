/* Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (the served
 * io.github.scwang90 AAR, built against the support library) calls; it hands on to its AndroidX successor. */
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, offset) -> listener.onOffsetChanged(AppBarLayout.this, offset));
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout layout, int offset);
    }
}
