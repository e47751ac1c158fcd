/*
 * Robolectric tests of the browsing screens, built on AppTest's file laying. Each test lays files
 * with distinct timestamps, starts a screen, taps grid cells by position and checks which file the
 * next screen received. The newest-first order makes each position predictable. Files laid after a
 * tap check that the next screen uses the tapped path, not the position. Even positions on
 * ad-gated grids are expected to start nothing until the main looper idles.
 */
package com.pelmenix.all.storysaver.status.saver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.pelmenix.all.storysaver.status.saver.activity.PhotosActivity;
import com.pelmenix.all.storysaver.status.saver.activity.PhotosWhatsApp;
import com.pelmenix.all.storysaver.status.saver.activity.ProfilePhotos;
import com.pelmenix.all.storysaver.status.saver.activity.VideosList;
import com.pelmenix.all.storysaver.status.saver.activity.VideosListActivity;
import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusSaved;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Jobs 7 to 10: the saved tabs, the image and video browsers and the profile photos. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTest {
    static final String IMAGES = MEDIA + "WhatsApp Images/";
    static final String PROFILE = MEDIA + "WhatsApp Profile Photos/";

    @Before
    public void forgetTaps() {
        // These static fields carry a tapped file into the next screen and outlive a single test,
        // so a stale value could let a later test pass without a tap.
        PhotosActivity.selectedPath = null;
        VideosListActivity.selectedVideoIndex = 0;
        VideosListActivity.selectedVideoPath = null;
    }

    private static void prefs(String key, int value) {
        // commit writes synchronously, so the screen started right afterwards reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_prefs", 0).edit()
                .putInt(key, value).commit();
    }

    private static View cell(GridView grid, int position) {
        // getChildAt counts only laid-out children, so the adapter position is shifted by the
        // first visible one; with every cell on screen the shift is 0.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** Clicks a grid cell's view, or the cell itself when id is 0. */
    private static void tap(Activity screen, int grid, int position, int id) {
        GridView view = screen.findViewById(grid);
        View cell = cell(view, position);
        // performItemClick goes through the grid's OnItemClickListener, as PhotosActivity sets
        // one; a cell's inner views are clicked directly for adapters that attach listeners to
        // them.
        if (id == 0) {
            view.performItemClick(cell, position, position);
        } else {
            cell.findViewById(id).performClick();
        }
    }

    private static Intent shared() {
        // The share arrives wrapped: the intent actually sent sits in the started intent's
        // EXTRA_INTENT.
        return next().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void after500(Activity screen) {
        // The screen must still be open right after the delete and be finishing once 500 ms of
        // looper time have passed.
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
    }

    // Job 7
    @Test
    public void savedTabsOpenTheTappedPictureAndVideo() throws Exception {
        // Newest first, the pictures are [b, a] and the videos [d, c], so position 1 is a.jpg and
        // then c.mp4; odd positions skip the ad wait.
        File older = lay("StatusDownloader/a.jpg", 1);
        lay("StatusDownloader/b.jpg", 2);
        File video = lay("StatusDownloader/c.mp4", 3);
        lay("StatusDownloader/d.mp4", 4);
        // img 2 and vdo 3 are the values the Saved Statuses tile stores, as HomeTest checks.
        prefs("img", 2);
        prefs("vdo", 3);
        StatusSaved saved = start(StatusSaved.class);
        assertEquals(2, ((GridView) saved.findViewById(R.id.picturesRecView)).getCount());
        tap(saved, R.id.picturesRecView, 1, R.id.imageView);
        // Files that arrive between the tap and the viewer's start leave the tapped one shown.
        lay("StatusDownloader/e.jpg", 5);
        PhotosWhatsApp pager = (PhotosWhatsApp) follow(next());
        idle();
        assertEquals(older.getPath(), pager.currentPath);

        click(withText(saved, "VIDEOS"));
        assertEquals(2, ((GridView) saved.findViewById(R.id.VideosRecView)).getCount());
        tap(saved, R.id.VideosRecView, 1, R.id.videoView);
        // f.mp4 arrives as the newest file, so a player that picked by position would show the
        // wrong video.
        lay("StatusDownloader/f.mp4", 6);
        assertEquals(video.getPath(), ((VideosList) follow(next())).videoPath);
    }

    @Test
    public void savedTabsShowTheNoticeWithoutFilesAndAnEvenTapWaitsForTheAd() throws Exception {
        // On empty storage each tab shows its notice: statTxt2 for pictures, and statTxt1 for
        // videos after switching tabs.
        StatusSaved empty = start(StatusSaved.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.statTxt2).getVisibility());
        click(withText(empty, "VIDEOS"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.statTxt1).getVisibility());

        lay("StatusDownloader/a.mp4", 1);
        File newest = lay("StatusDownloader/b.mp4", 2);
        prefs("vdo", 3);
        StatusSaved saved = start(StatusSaved.class);
        click(withText(saved, "VIDEOS"));
        // b.mp4 is the newest and sits at the even position 0, so nothing starts until idle runs
        // the ad callback.
        tap(saved, R.id.VideosRecView, 0, R.id.videoView);
        assertNull(next());
        idle();
        assertEquals(newest.getPath(), ((VideosList) follow(next())).videoPath);
    }

    // Job 8 and issue 6
    @Test
    public void imageBrowserOpensTappedPictureThenDownloadsAndDeletes() throws Exception {
        // By time the order is [c, b, a], so the odd position 1 opens b immediately.
        lay(IMAGES + "a.jpg", 1);
        File second = lay(IMAGES + "b.jpg", 2);
        lay(IMAGES + "c.jpg", 3);
        prefs("img", 1);
        PhotosActivity grid = start(PhotosActivity.class);
        assertEquals(3, grid.gridView.getCount());
        tap(grid, R.id.gridview, 1, 0);
        lay(IMAGES + "d.jpg", 4);
        PhotosWhatsApp pager = (PhotosWhatsApp) follow(next());
        idle();
        assertEquals(second.getPath(), pager.currentPath);

        click(pager.findViewById(R.id.imgshare));
        Intent share = shared();
        assertEquals("image/jpeg", share.getType());
        serves(second, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The download leaves exactly one file in StatusDownloader, and its bytes, which are b's
        // own path, match the source.
        click(pager.findViewById(R.id.imgdown));
        File[] copies = saved().listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(copies[0].toPath()));

        // Deleting removes the source file at once, while the pager closes only after the delay.
        click(pager.findViewById(R.id.delete));
        assertFalse(second.exists());
        after500(pager);
    }

    @Test
    public void imageBrowserListsTheFolderOfImgInPagerOrder() throws Exception {
        // img 2: StatusDownloader, .jpg only, newest first with subfolders walked in place.
        lay(IMAGES + "other.jpg", 9);
        // other.jpg sits in WhatsApp Images, which img 2 must ignore; if it were included, the
        // count would be 4.
        lay("StatusDownloader/a.jpg", 1);
        lay("StatusDownloader/skip.png", 5);
        File sub = lay("StatusDownloader/sub/s.jpg", 3);
        File newest = lay("StatusDownloader/c.jpg", 4);
        // The time is set after s.jpg is laid, because writing s.jpg updates the folder's time. A
        // value of 2 places sub between c.jpg at 4 and a.jpg at 1, so the list is [c, s, a].
        new File(ROOT, "StatusDownloader/sub").setLastModified(1_600_000_002_000L);
        prefs("img", 2);
        PhotosActivity grid = start(PhotosActivity.class);
        assertEquals(3, grid.gridView.getCount());
        // Position 1 is tapped first and opens s.jpg directly; position 0, c.jpg, follows and
        // waits for the ad.
        for (int position : new int[] {1, 0}) {
            // An even position opens only once the interstitial has closed.
            tap(grid, R.id.gridview, position, 0);
            if (position == 0) {
                assertNull(next());
                idle();
            }
            PhotosWhatsApp pager = (PhotosWhatsApp) follow(next());
            idle();
            assertEquals((position == 0 ? newest : sub).getPath(), pager.currentPath);
        }

        // With StatusDownloader gone, listFiles returns null and the screen shows pgetxt instead
        // of a grid.
        delete(saved());
        PhotosActivity empty = start(PhotosActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.pgetxt).getVisibility());
    }

    // Job 9
    @Test
    public void videoBrowserPlaysTappedVideoAndMovesSharesDeletes() throws Exception {
        // The timestamps give the order [a, b, c], so position 1 is b; Next moves to the older c
        // and Back returns to b.
        File c = lay(MEDIA + "WhatsApp Video/c.mp4", 1);
        File b = lay(MEDIA + "WhatsApp Video/b.mp4", 2);
        lay(MEDIA + "WhatsApp Video/a.mp4", 3);
        prefs("vdo", 1);
        VideosListActivity grid = start(VideosListActivity.class);
        assertEquals(3, grid.gridView.getCount());
        tap(grid, R.id.gridview1, 1, R.id.videoviewimg);
        lay(MEDIA + "WhatsApp Video/d.mp4", 4);
        VideosList player = (VideosList) follow(next());
        assertEquals(b.getPath(), player.videoPath);

        click(withText(player, "Next"));
        assertEquals(c.getPath(), player.videoPath);
        click(withText(player, "Back"));
        assertEquals(b.getPath(), player.videoPath);

        click(withText(player, "Share"));
        Intent share = shared();
        assertEquals("video/mp4", share.getType());
        serves(b, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the shown video removes the file and closes the player after the delay.
        click(withText(player, "Delete"));
        assertFalse(b.exists());
        after500(player);
    }

    @Test
    public void videoBrowserFolderFollowsVdoAndStopsAtTheEnds() throws Exception {
        String[] folders = {MEDIA + "WhatsApp Animated Gifs/", "StatusDownloader/"};
        for (int vdo = 2; vdo <= 3; vdo++) {
            // vdo 2 lists WhatsApp Animated Gifs and vdo 3 lists StatusDownloader. Each round lays
            // x at 1, y at 2 and a .gif at 3, which is left out, giving [y, x].
            String folder = folders[vdo - 2];
            File last = lay(folder + "x.mp4", 1);
            File first = lay(folder + "y.mp4", 2);
            lay(folder + "z.gif", 3);
            prefs("vdo", vdo);
            VideosListActivity grid = start(VideosListActivity.class);
            assertEquals(2, grid.gridView.getCount());
            // An even cell opens the player only once the interstitial has closed.
            cell(grid.gridView, 0).findViewById(R.id.videoviewimg).performClick();
            assertNull(next());
            idle();
            VideosList player = (VideosList) follow(next());
            assertEquals(first.getPath(), player.videoPath);
            // Three Backs from the first video keep it, and five Nexts across two videos stop on
            // the last, so neither end wraps around or runs past the list.
            for (int i = 0; i < 3; i++) {
                click(withText(player, "Back"));
            }
            assertEquals(first.getPath(), player.videoPath);
            for (int i = 0; i < 5; i++) {
                click(withText(player, "Next"));
            }
            assertEquals(last.getPath(), player.videoPath);
            // The folder is removed so that the next round's count of 2 sees only its own files.
            delete(new File(ROOT, folder));
        }
        // A missing folder leaves an empty screen rather than a crash.
        prefs("vdo", 1);
        // With vdo 1 and no WhatsApp Video folder, gridView is expected to stay unassigned.
        assertNull(start(VideosListActivity.class).gridView);
    }

    // Job 10
    @Test
    public void profilePhotosShareAndDeleteReloadTheGrid() throws Exception {
        // c.png is not a .jpg and is left out, so the grid holds [b, a]: position 1 is a.jpg and
        // position 0 is b.jpg.
        File old = lay(PROFILE + "a.jpg", 1);
        File recent = lay(PROFILE + "b.jpg", 2);
        lay(PROFILE + "c.png", 3);
        ProfilePhotos photos = start(ProfilePhotos.class);
        GridView grid = photos.findViewById(R.id.grdsave);
        assertEquals(2, grid.getCount());

        tap(photos, R.id.grdsave, 1, R.id.saveimgshare);
        Intent share = shared();
        assertEquals("image/jpeg", share.getType());
        serves(old, share.getParcelableExtra(Intent.EXTRA_STREAM));

        tap(photos, R.id.grdsave, 0, R.id.saveimgdelete);
        // idle lets the reload that follows the delete run before the grid is checked.
        idle();
        assertFalse(recent.exists());
        assertEquals(1, grid.getCount());
        assertEquals(old.getPath(), grid.getAdapter().getItem(0).toString());
        assertEquals(View.GONE, photos.findViewById(R.id.emptytxt).getVisibility());

        tap(photos, R.id.grdsave, 0, R.id.saveimgdelete);
        // The grid lets go of the deleted cell at once, not only at its next layout.
        assertEquals(0, grid.getChildCount());
        // Only after idle is the file gone and the empty notice shown.
        idle();
        assertFalse(old.exists());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.emptytxt).getVisibility());
    }
}
