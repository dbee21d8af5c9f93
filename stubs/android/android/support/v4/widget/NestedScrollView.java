/* Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (the served
 * io.github.scwang90 AAR, built against the support library) calls; it hands on to its AndroidX successor. */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
