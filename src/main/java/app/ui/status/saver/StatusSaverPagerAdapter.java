/*
 * Backs a two-page pager of status items from the Saver package. Position 0 is titled "PICTURES"
 * and builds a new StatusImagesFrag, position 1 is "VIDEOS" with a new StatusVideoFrag, and any
 * other position gets null.
 */
package app.ui.status.saver;

import androidx.fragment.app.Fragment;

import b.l.d.p;
import b.l.d.u;

import com.pelmenix.all.storysaver.status.saver.activity.Saver.StatusImagesFrag;
import com.pelmenix.all.storysaver.status.saver.activity.Saver.StatusVideoFrag;

public class StatusSaverPagerAdapter extends u {
    public StatusSaverPagerAdapter(p fm) {
        super(fm);
    }

    @Override
    public int a() {
        // Raising this count also needs a new case in each switch, or the extra page gets a null
        // title and a null fragment.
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
