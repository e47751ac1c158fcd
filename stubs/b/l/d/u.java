// Stand-in for the support library's FragmentPagerAdapter (shrunk name b.l.d.u): each page is the
// fragment b(position), added to the pager through a fragment transaction.
package b.l.d;

import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.v.a.a_2;

public abstract class u extends a_2 {
    private final p fm;

    public u(p fm) {
        this.fm = fm;
    }

    public abstract Fragment b(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        String tag = "pager:" + container.getId() + ":" + position;
        FragmentTransaction transaction = fm.fm.beginTransaction();
        Fragment fragment = (Fragment) fm.fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = b(position);
            transaction.add(container.getId(), fragment, tag);
        }
        // Commits each page's transaction at once; the library batches it until finishUpdate and
        // tags fragments with android:switcher: and the item id instead.
        transaction.commitNow();
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        fm.fm.beginTransaction().detach((Fragment) object).commitNow();
    }

    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
