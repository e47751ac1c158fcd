// Stand-in for the support library's AppCompatActivity (shrunk name b.b.k.m): a(toolbar) sets the
// framework action bar.
package b.b.k;

import androidx.appcompat.widget.Toolbar;

import b.l.d.c_2;

/**
 * a(toolbar) calls the framework setActionBar, where the library wraps the toolbar in its own
 * support action bar.
 */
public class m extends c_2 {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
