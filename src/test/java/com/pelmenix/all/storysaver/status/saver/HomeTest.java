/*
 * Robolectric tests of the home screen. Each starts MainActivity on empty storage and checks the
 * intent that a control starts by popping it with next(). Drawer state is read through drawer.e at
 * GravityCompat.START, and rowOpens checks that choosing a row leaves that state false. Ad-gated
 * controls start nothing until the main looper idles, and the exit dialog is fetched as the latest
 * Dialog after back.
 */
package com.pelmenix.all.storysaver.status.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelmenix.all.storysaver.status.saver.activity.GalleryActivity;
import com.pelmenix.all.storysaver.status.saver.activity.MainActivity;
import com.pelmenix.all.storysaver.status.saver.activity.MediaActivity;
import com.pelmenix.all.storysaver.status.saver.activity.PhotosActivity;
import com.pelmenix.all.storysaver.status.saver.activity.PhotosActivitySec;
import com.pelmenix.all.storysaver.status.saver.activity.ProfilePhotos;
import com.pelmenix.all.storysaver.status.saver.activity.UserGuide;
import com.pelmenix.all.storysaver.status.saver.activity.VideosListActivity;
import com.pelmenix.all.storysaver.status.saver.activity.Saver.StatusSaver;
import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusSaved;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Jobs 2 and 13: the home screen's drawer, toolbar menu, drawer items, tiles, native ad and exit
 * dialog, and the user guide, store link and share link they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    private static final String PKG = "com.pelmenix.all.storysaver.status.saver";
    /**
     * The store address expected by default; rateFallsBackToWebStoreWithoutStoreApp covers the
     * https form.
     */
    private static final String MARKET = "market://details?id=" + PKG;

    private static void assertStarted(Class<?> type, Intent intent) {
        // Gives a readable failure when nothing was started, before the class name is compared.
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static Intent rowOpens(MainActivity home, String row) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer button is clicked first, so the row is reached the way a user reaches it.
        click(home.findViewById(R.id.drawer_button));
        click(withText(home.findViewById(R.id.nav_view), row));
        // The row click must leave drawer.e(START) false, the state it has before the button is
        // first pressed; the row text serves as the failure message.
        assertFalse(row, drawer.e(GravityCompat.START));
        return next();
    }

    @Test
    public void drawerOpensAndClosesFromButtonToolbarAndBack() {
        MainActivity home = start(MainActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View button = home.findViewById(R.id.drawer_button);
        assertFalse(drawer.e(GravityCompat.START));
        // Each click of the drawer button toggles drawer.e(START) between false and true.
        click(button);
        assertTrue(drawer.e(GravityCompat.START));
        assertNotNull(withText(home, "Share app"));
        click(button);
        assertFalse(drawer.e(GravityCompat.START));

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getNavigationIcon() instanceof b.b.m.a.d_2);
        assertEquals(home.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        View arrow = null;
        // The toolbar's navigation button is found as the child ImageButton that draws the
        // navigation icon, so the arrow can be clicked as a user would click it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton
                    && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                arrow = child;
            }
        }
        click(arrow);
        assertTrue(drawer.e(GravityCompat.START));
        click(arrow);
        assertFalse(drawer.e(GravityCompat.START));

        click(button);
        // Back while drawer.e(START) is true must reset it and do nothing else.
        home.onBackPressed();
        assertFalse(drawer.e(GravityCompat.START));
        assertNull("back with the drawer open must not ask to exit", ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void howToUseInToolbarMenuOpensUserGuide() throws Exception {
        MainActivity home = start(MainActivity.class);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when a handler takes the hwToUse item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.hwToUse, 0));
        Intent guide = next();
        assertStarted(UserGuide.class, guide);
        // follow also checks that UserGuide starts with this intent without throwing.
        follow(guide);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() throws Exception {
        // One status is laid in each app's .Statuses folder, so the Business grid can be shown to
        // list only its own.
        lay("WhatsApp Business/Media/.Statuses/bus.jpg", 1);
        lay(MEDIA + ".Statuses/wa.jpg", 2);
        MainActivity home = start(MainActivity.class);

        Intent saver = rowOpens(home, "WhatsApp Statuses");
        assertStarted(StatusSaver.class, saver);
        // A default of true makes the assert fail when the extra is absent, so isBus must be
        // present and false.
        assertFalse(saver.getBooleanExtra("isBus", true));

        Intent bus = rowOpens(home, "WhatsApp Business Statuses");
        assertStarted(PhotosActivitySec.class, bus);
        assertTrue(bus.getBooleanExtra("isBus", false));
        PhotosActivitySec grid = (PhotosActivitySec) follow(bus);
        // A single item, bus.jpg, shows that isBus chose the Business folder over WhatsApp/Media.
        assertEquals(1, grid.gridView.getAdapter().getCount());
        assertEquals("bus.jpg", ((File) grid.gridView.getAdapter().getItem(0)).getName());

        assertStarted(PhotosActivity.class, rowOpens(home, "WhatsApp Images"));
        // A default of 0 makes a missing img fail; the row must store 1.
        assertEquals(1, prefs().getInt("img", 0));
        assertStarted(UserGuide.class, rowOpens(home, "How to use"));

        Intent store = rowOpens(home, "Rate us");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(MARKET), store.getData());

        Intent chooser = rowOpens(home, "Share app");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + PKG,
                send.getStringExtra(Intent.EXTRA_TEXT));
        // Each row started exactly one screen, and rowOpens consumed them all, so nothing remains.
        assertNull(next());
    }

    @Test
    public void rateFallsBackToWebStoreWithoutStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + PKG));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https store address resolves, to the registered browser activity.
        // checkActivities(true) makes starts of unresolvable intents throw, so the market intent
        // fails and the app must fall back.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity home = start(MainActivity.class);
        Intent store = rowOpens(home, "Rate us");
        assertEquals(web.getData(), store.getData());
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, matching the screens' own reads of settings_prefs.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings_prefs", 0);
    }

    @Test
    public void adGatedTileOpensOnlyOnceInterstitialHasClosed() {
        MainActivity home = start(MainActivity.class);
        // Calling performClick rather than click() leaves the looper paused, so the test can see
        // that the ad-gated start has not happened yet.
        withText(home, "WhatsApp Statuses").performClick();
        assertNull(next());
        idle();
        Intent saver = next();
        assertStarted(StatusSaver.class, saver);
        assertFalse(saver.getBooleanExtra("isBus", true));
        assertTrue("a new interstitial is requested", home.interstitialAd.a());
    }

    @Test
    public void everyTileOpensItsScreenWithItsExtras() {
        // Tile text, screen, then pairs of extra (isBus/which in the intent, img/vdo in prefs) and value.
        Object[][] tiles = {
                {"WhatsApp Business Statuses", PhotosActivitySec.class, "isBus", true},
                {"Status Images", StatusSaver.class, "isBus", false},
                {"Saved Statuses", StatusSaved.class, "img", 2, "vdo", 3},
                {"Saved Images", PhotosActivity.class, "img", 2},
                {"Saved Videos", VideosListActivity.class, "vdo", 3},
                {"WhatsApp Images", PhotosActivity.class, "img", 1},
                {"WhatsApp Videos", VideosListActivity.class, "vdo", 1},
                {"WhatsApp GIFs", VideosListActivity.class, "vdo", 2},
                {"WhatsApp Audio", MediaActivity.class, "which", 4},
                {"Documents", MediaActivity.class, "which", 3},
                {"Profile Photos", ProfilePhotos.class},
                {"Sent Images", MediaActivity.class, "which", 6},
                {"Sent Videos", MediaActivity.class, "which", 7},
                {"Sent Audio", MediaActivity.class, "which", 5},
                {"Gallery", GalleryActivity.class},
                {"Stickers", EntryActivity.class},
        };
        MainActivity home = start(MainActivity.class);
        for (Object[] tile : tiles) {
            String text = (String) tile[0];
            // Preferences are cleared before each tile, so any stored value must come from that
            // tile's own click.
            prefs().edit().clear().commit();
            click(withText(home, text));
            Intent intent = next();
            assertStarted((Class<?>) tile[1], intent);
            for (int i = 2; i < tile.length; i += 2) {
                String key = (String) tile[i];
                // isBus and which travel in the intent, while img and vdo live in settings_prefs;
                // boxed Boolean and Integer values compare equal with assertEquals.
                Object got = key.equals("isBus") || key.equals("which")
                        ? intent.getExtras().get(key) : prefs().getAll().get(key);
                assertEquals(text + " " + key, tile[i + 1], got);
            }
            // click() has already idled the looper, so any further start, ad-gated or not, would
            // be queued by now.
            assertNull(text + " started twice", next());
        }
    }

    @Test
    public void homeShowsNativeAd() {
        MainActivity home = start(MainActivity.class);
        // The home screen's own placeholder f2placeholder1 must hold a visible view reading Ad
        // headline.
        assertNotNull(withText(home.findViewById(R.id.f2placeholder1), "Ad headline"));
    }

    private static Dialog exitDialog(MainActivity home) {
        // Back with the drawer untouched raises the exit dialog; idle runs any posted work, and
        // ShadowDialog returns the latest dialog.
        home.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksBeforeExitWithAdAndRateCancelExit() {
        MainActivity home = start(MainActivity.class);
        Dialog dialog = exitDialog(home);
        assertNotNull(withText(dialog.findViewById(R.id.f2placeholder1), "Ad headline"));
        // Back on the dialog must leave it showing, so only its buttons close it.
        dialog.onBackPressed();
        assertTrue("back does not dismiss it", dialog.isShowing());
        // no only dismisses: home stays open and nothing is started.
        click(dialog.findViewById(R.id.no));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertNull(next());

        dialog = exitDialog(home);
        // rate closes the dialog, keeps home open and starts the market store intent.
        click(dialog.findViewById(R.id.rate));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(MARKET), store.getData());

        dialog = exitDialog(home);
        // btn_dialog is the button that both closes the dialog and finishes home.
        click(dialog.findViewById(R.id.btn_dialog));
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
