// Stand-in for the support library's FragmentManager (shrunk name b.l.d.p): the activity's framework
// fragment manager under the support name.
package b.l.d;

import android.app.FragmentManager;

public class p {
    final FragmentManager fm;

    public p(FragmentManager fm) {
        this.fm = fm;
    }
}
