/* Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.x (the served
 * io.github.scwang90 AAR, built against the support library) calls; it hands on to its AndroidX successor. */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
