// Stand-in for the support library's Fragment: the framework Fragment with the shrunk accessors the
// app calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import b.l.d.c_2;

/**
 * Extends the framework Fragment; the library's Fragment is a separate class not derived from it.
 */
public class Fragment extends android.app.Fragment {
    public c_2 g() {
        return (c_2) getActivity();
    }

    public Context n() {
        return getContext();
    }

    public Resources z() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
