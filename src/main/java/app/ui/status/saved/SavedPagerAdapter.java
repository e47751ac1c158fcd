/*
 * Backs a two-page pager of saved items. Position 0 is titled "PICTURES" and builds a new
 * StatusImagesFrag, position 1 is "VIDEOS" with a new StatusVideoFrag, and any other position gets
 * null for both.
 */
package app.ui.status.saved;

import androidx.fragment.app.Fragment;

import b.l.d.p;
import b.l.d.u;

import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusImagesFrag;
import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusVideoFrag;

public class SavedPagerAdapter extends u {
    public SavedPagerAdapter(p fm) {
        super(fm);
    }

    @Override
    public int a() {
        // This count must match the cases in both switches below.
        return 2;
    }

    @Override
    public CharSequence a(int position) {
        switch (position) {
            case 0 :
                return "PICTURES";
            case 1 :
                return "VIDEOS";
        }
        return null;
    }

    @Override
    public Fragment b(int i) {
        switch (i) {
            case 0 : return new StatusImagesFrag();
            case 1 : return new StatusVideoFrag();
        }

        return null;
    }
}
