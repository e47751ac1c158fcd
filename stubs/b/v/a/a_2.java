// Stand-in for the support library's PagerAdapter (shrunk name b.v.a.a_2): the pages a ViewPager
// shows.
package b.v.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    // Page count.
    public abstract int a();

    // Creates the page at position inside container and returns its key object.
    public abstract Object a(ViewGroup container, int position);

    // Removes the page with this key from container.
    public abstract void a(ViewGroup container, int position, Object object);

    // Whether view is the page with this key.
    public abstract boolean a(View view, Object object);

    // Page title.
    public CharSequence a(int position) {
        return null;
    }
}
