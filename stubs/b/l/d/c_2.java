// Stand-in for the support library's FragmentActivity (shrunk name b.l.d.c_2): a framework Activity
// whose h() gives its fragment manager.
package b.l.d;

import android.app.Activity;

/**
 * Extends the framework Activity and wraps its framework fragment manager; the library's
 * FragmentActivity keeps its own support fragment manager.
 */
public class c_2 extends Activity {
    private p fragments;

    public p h() {
        if (fragments == null) {
            fragments = new p(getFragmentManager());
        }
        return fragments;
    }
}
