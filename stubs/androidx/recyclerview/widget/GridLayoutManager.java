// Stand-in for the support library's GridLayoutManager: the number of columns a RecyclerView
// lays its rows out in.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Only holds the span count; the library's GridLayoutManager also measures, lays out and recycles
 * the views.
 */
public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
