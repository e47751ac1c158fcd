/*
 * Lays pictures and videos in the WhatsApp and WhatsApp Business .Statuses folders, then drives
 * StatusSaver's two tabs, the PhotosActivitySec grid and the SingleImageView and SingleVideo
 * viewers. Each viewer opens with a "path" extra, and the grid also passes an "isBus" flag. The
 * helpers check those extras, check that StatusDownloader ends up with a byte copy, and check that
 * share sends a chooser wrapping an ACTION_SEND with the file as its stream. A step behind an
 * interstitial is checked twice: next() is null right after the tap, and the intent appears only
 * after idle().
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
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.pelmenix.all.storysaver.status.saver.activity.PhotosActivitySec;
import com.pelmenix.all.storysaver.status.saver.activity.Saver.StatusSaver;
import com.pelmenix.all.storysaver.status.saver.activity.SingleImageView;
import com.pelmenix.all.storysaver.status.saver.activity.SingleVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Jobs 3 to 6: the status tabs and the status grid list the .Statuses folders and open the picture
 * and video viewers, which page, play, save into StatusDownloader and share.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTest extends AppTest {
    static final String ST = MEDIA + ".Statuses/";
    static final String BUS = "WhatsApp Business/Media/.Statuses/";

    /**
     * The viewers find their starting file by absolute path and build their list from that file's
     * folder.
     */
    private static Intent open(Class<?> type, File file) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("path", file.getAbsolutePath());
    }

    /**
     * Turns an adapter position into a child index; children exist only for visible rows, so the
     * position must be on screen.
     */
    private static View cell(AbsListView grid, int position) {
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static void opened(Class<?> type, File file, boolean bus, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("path"));
        // The default is the opposite of the expected value, so a missing extra fails rather than
        // passing: when false is expected, an absent extra reads true.
        assertEquals(bus, intent.getBooleanExtra("isBus", !bus));
    }

    /** StatusDownloader holds one file, a byte copy of the given one. */
    private static void savedCopyOf(File file) throws IOException {
        // listFiles returns null when StatusDownloader does not exist yet, so this also fails if
        // nothing was saved.
        File[] copies = saved().listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copies[0].toPath()));
    }

    private static void sharedAs(String type, File file) throws IOException {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        // serves, from AppTest, checks that the stream URI delivers this file.
        serves(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // Job 3: status tabs.

    @Test
    public void statusTabsListPicturesNewestFirstAndVideosAndOpenTheViewers() throws Exception {
        // Ages: a.jpg 1, c.mp4 2, b.jpg 3. The pictures tab holds only the two .jpg files, newest
        // first, so position 0 is b.jpg and position 1 is a.jpg.
        File old = lay(ST + "a.jpg", 1), video = lay(ST + "c.mp4", 2), recent = lay(ST + "b.jpg", 3);
        StatusSaver tabs = start(StatusSaver.class);
        AbsListView pictures = tabs.findViewById(R.id.picturesRecView);
        assertTrue(pictures.isShown());
        assertEquals(View.GONE, tabs.findViewById(R.id.statTxt2).getVisibility());
        assertEquals(2, pictures.getCount());
        // An odd position opens at once; position 0 shows the interstitial and opens once it closed.
        cell(pictures, 1).findViewById(R.id.imageView).performClick();
        opened(SingleImageView.class, old, false, next());
        cell(pictures, 0).findViewById(R.id.imageView).performClick();
        assertNull(next());
        idle();
        opened(SingleImageView.class, recent, false, next());

        // Switching tabs hides the picture list and shows the video list, which holds only c.mp4.
        click(withText(tabs, "VIDEOS"));
        AbsListView videos = tabs.findViewById(R.id.VideosRecView);
        assertFalse(pictures.isShown());
        assertTrue(videos.isShown());
        assertEquals(1, videos.getCount());
        click(cell(videos, 0).findViewById(R.id.videoView));
        opened(SingleVideo.class, video, false, next());
    }

    @Test
    public void missingOrEmptyStatusFolderShowsTheNoticeOnBothTabs() {
        // Round 0 runs with no .Statuses folder at all, and round 1 with an empty one; both must
        // show the notices on the pictures and videos tabs.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                assertTrue(new File(ROOT, ST).mkdirs());
            }
            StatusSaver tabs = start(StatusSaver.class);
            TextView notice = tabs.findViewById(R.id.statTxt2);
            assertTrue(notice.isShown());
            assertEquals(tabs.getString(R.string.nothing_found), notice.getText().toString());
            assertFalse(tabs.findViewById(R.id.picturesRecView).isShown());
            click(withText(tabs, "VIDEOS"));
            assertTrue(tabs.findViewById(R.id.statTxt1).isShown());
            assertFalse(tabs.findViewById(R.id.VideosRecView).isShown());
        }
    }

    // Job 4: status grid.

    @Test
    public void businessGridListsItsStatusesAndOpensTheViewers() throws Exception {
        // w.jpg in the plain WhatsApp folder must not reach the business grid, which counts only
        // the two BUS files.
        lay(ST + "w.jpg", 9);
        File picture = lay(BUS + "a.jpg", 1), video = lay(BUS + "v.mp4", 2);
        PhotosActivitySec screen = start(PhotosActivitySec.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotosActivitySec.class).putExtra("isBus", true));
        AbsListView grid = screen.findViewById(R.id.gridview);
        assertEquals(2, grid.getCount());
        // The video marker shows on the .mp4 only.
        assertTrue(cell(grid, 0).findViewById(R.id.video).isShown());
        assertFalse(cell(grid, 1).findViewById(R.id.video).isShown());
        // Position 1 is odd, so the picture opens at once.
        grid.performItemClick(cell(grid, 1), 1, 0);
        opened(SingleImageView.class, picture, true, next());
        // An even position opens only once the interstitial has closed.
        grid.performItemClick(cell(grid, 0), 0, 0);
        assertNull(next());
        idle();
        opened(SingleVideo.class, video, true, next());
    }

    @Test
    public void gridWithoutExtrasListsWhatsAppAndEmptyFolderShowsTheNotice() throws Exception {
        File own = lay(ST + "w.jpg", 1);
        assertTrue(new File(ROOT, BUS).mkdirs());
        PhotosActivitySec screen = start(PhotosActivitySec.class);
        AbsListView grid = screen.findViewById(R.id.gridview);
        assertEquals(1, grid.getCount());
        // Without "isBus" the grid reads the WhatsApp folder, whose single file is the adapter's
        // item, and pgetxt stays hidden.
        assertEquals(own, grid.getAdapter().getItem(0));
        assertFalse(screen.findViewById(R.id.pgetxt).isShown());

        screen = start(PhotosActivitySec.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotosActivitySec.class).putExtra("isBus", true));
        assertTrue(screen.findViewById(R.id.pgetxt).isShown());
        // An empty business folder leaves the grid without an adapter and shows pgetxt in its
        // place.
        assertNull(((AbsListView) screen.findViewById(R.id.gridview)).getAdapter());
    }

    // Job 5: picture viewer.

    @Test
    public void imageViewerSwipesThenDownloadsAndSharesTheShownPicture() throws Exception {
        // The pager holds pictures only, newest first: c.jpg, b.jpg, a.jpg. Opening at b.jpg puts
        // it at item 1, and one forward swipe reaches a.jpg at item 2, which the save below
        // proves.
        File oldest = lay(ST + "a.jpg", 1), middle = lay(ST + "b.jpg", 2);
        lay(ST + "c.jpg", 3);
        lay(ST + "v.mp4", 4);
        SingleImageView viewer = start(SingleImageView.class, open(SingleImageView.class, middle));
        ViewPager pager = viewer.findViewById(R.id.pagrrr);
        assertEquals(1, pager.getCurrentItem());

        long t = SystemClock.uptimeMillis();
        // The drag goes from 80% to 20% of the width within 20 ms; idle() lets the pager settle
        // before its page is read.
        float y = pager.getHeight() / 2f, from = pager.getWidth() * 0.8f, to = pager.getWidth() * 0.2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
        idle();
        assertEquals(2, pager.getCurrentItem());

        // The copy waits for the interstitial to close.
        viewer.findViewById(R.id.imgdown).performClick();
        // Before idle() StatusDownloader does not exist, so listFiles returns null.
        assertNull(saved().listFiles());
        idle();
        savedCopyOf(oldest);
        click(viewer.findViewById(R.id.imgshare));
        sharedAs("image/jpeg", oldest);
    }

    // Job 6: video player.

    private static int icon(ImageView view) {
        // Reads the resource id the shadow recorded for the drawable, so the button's icon can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoPlayerPlaysPausesStepsSeeksDownloadsAndShares() throws Exception {
        // Videos only, newest first: z.mp4 (3), y.mp4 (2), x.mp4 (1); p.jpg is left out. The
        // player starts on y.mp4.
        File last = lay(ST + "x.mp4", 1), middle = lay(ST + "y.mp4", 2), first = lay(ST + "z.mp4", 3);
        lay(ST + "p.jpg", 4);
        SingleVideo player = start(SingleVideo.class, open(SingleVideo.class, middle));
        VideoView video = player.findViewById(R.id.vwClick);
        ImageView play = player.findViewById(R.id.btnplay);
        assertEquals(middle.getAbsolutePath(), shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        click(play);
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.play_button, icon(play));
        click(play);
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.pause_video_button, icon(play));

        // Next and back move along the list and stop at its ends.
        String[] expected = {last.getPath(), last.getPath(), middle.getPath(), first.getPath(), first.getPath()};
        // From y.mp4, Next reaches x.mp4 and then stays at that end. Back then goes to y.mp4, then
        // z.mp4, and stays there.
        String[] buttons = {"Next", "Next", "Back", "Back", "Back"};
        for (int i = 0; i < buttons.length; i++) {
            click(withText(player, buttons[i]));
            assertEquals(buttons[i] + i, expected[i], shadowOf(video).getVideoURIString());
        }

        // Only a user's change of the bar seeks.
        SeekBar bar = player.findViewById(R.id.sekbrr);
        // A key press changes the bar as the user would, so the video seeks to the new progress.
        // setProgress below does not count as the user's change, so the position stays 20 behind.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(bar.getProgress(), video.getCurrentPosition());
        assertTrue(bar.getProgress() > 0);
        bar.setProgress(bar.getProgress() + 20);
        assertEquals(bar.getProgress() - 20, video.getCurrentPosition());

        // After the Back steps the shown video is z.mp4; here the copy is expected at once, with
        // no idle() in between.
        click(withText(player, "Download"));
        savedCopyOf(first);
        click(withText(player, "Share"));
        sharedAs("video/mp4", first);
    }
}
