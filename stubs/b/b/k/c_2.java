// Stand-in for the support library's ActionBarDrawerToggle (shrunk name b.b.k.c_2): keeps the
// arrow indicator of a toolbar (or of the activity's action bar) in step with a drawer.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.m.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {

    /** Where the indicator goes: the toolbar's navigation icon, or the action bar's up indicator. */
    public static class Delegate {
        private final Activity activity;
        private final Toolbar toolbar;

        Delegate(Activity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        /** Is the navigation (up) button shown. */
        public boolean a() {
            if (toolbar != null) {
                return true;
            }
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Sets the indicator and its content description. */
        public void a(Drawable indicator, int descriptionRes) {
            if (toolbar != null) {
                toolbar.setNavigationIcon(indicator);
                toolbar.setNavigationContentDescription(descriptionRes);
                return;
            }
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(indicator);
                actionBar.setHomeActionContentDescription(descriptionRes);
            }
        }
    }

    public Delegate a;
    public DrawerLayout b;
    public d_2 c;
    public boolean e = true;
    public int f;
    public int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescRes, int closeDescRes) {
        a = new Delegate(activity, toolbar);
        b = drawer;
        c = new d_2(toolbar != null ? toolbar.getContext() : activity);
        f = openDescRes;
        g = closeDescRes;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.e(GravityCompat.START)) {
                        b.a(GravityCompat.START);
                    } else {
                        b.g(GravityCompat.START);
                    }
                }
            });
        }
    }

    /** Sets the arrow position: 0 bars, 1 arrow. */
    public void a(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawer, float offset) {
        a(offset);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1f);
        if (e) {
            // Sets the indicator drawable as well as the description; the library sets only the
            // description here and installs the indicator in syncState, which this stub lacks, so
            // the arrow shows only after the first open or close.
            a.a(c, g);
        }
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0f);
        if (e) {
            a.a(c, f);
        }
    }
}
