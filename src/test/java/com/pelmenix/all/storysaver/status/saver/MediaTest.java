/*
 * Lays files under ROOT and drives MediaActivity, MainActivity's tiles and GalleryActivity, then
 * reads the list rows back: names, formatted sizes, icons compared by drawable constant state, and
 * the intent a row tap sends. MediaActivity chooses its list by the int extra "which"; these tests
 * use 3 for documents, 4 for audio and 6 for sent images. lay, start, click, next, follow and idle
 * come from AppTest. The tests expect next() to be null while an interstitial holds a step back,
 * and the intent to appear only after idle().
 */
package com.pelmenix.all.storysaver.status.saver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenix.all.storysaver.status.saver.activity.GalleryActivity;
import com.pelmenix.all.storysaver.status.saver.activity.MainActivity;
import com.pelmenix.all.storysaver.status.saver.activity.MediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 11 and 12: the media lists (documents, audio, sent images), the gallery and the stickers,
 * each a list of files, newest first, whose rows open the file in another app through the provider.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest extends AppTest {
    /**
     * Documents folder under MEDIA; files in its Sent and Private subfolders must never become
     * rows.
     */
    private static final String DOCS = MEDIA + "WhatsApp Documents/";

    private static MediaActivity media(int which) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class);
        // The "which" extra selects the folder the screen lists.
        return start(MediaActivity.class, intent.putExtra("which", which));
    }

    /** The list's row i; asserts that the list shows and "nothing found" does not. */
    private static View row(Activity screen, int rows, int i) {
        View list = screen.findViewById(R.id.picturesRecView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.statTxt2).getVisibility());
        // getChildAt(i) only reaches children that have been laid out, so i must be a row that is
        // on screen.
        assertEquals(rows, ((android.widget.AdapterView<?>) list).getCount());
        return ((android.view.ViewGroup) list).getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Drawable icon(View row) {
        return ((ImageView) row.findViewById(R.id.imageView)).getDrawable();
    }

    /**
     * Each getDrawable call returns a new Drawable, so icons are matched by their shared
     * ConstantState, which shows that both came from the same resource.
     */
    private static Drawable.ConstantState res(Activity screen, int id) {
        return screen.getResources().getDrawable(id).getConstantState();
    }

    private static File picture(String path) throws Exception {
        File file = new File(ROOT, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 6x4 PNG, so a thumbnail of this file can later be told apart by its intrinsic size
            // of 6 by 4.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void documentsFromHomeListNewestFirstAndOpenInAnotherApp() throws Exception {
        // lay's second argument orders the files by age. report.docx (2) must come before
        // notes.pdf (1), and Sent/inner.pdf (3) must not appear, which leaves 2 rows.
        lay(DOCS + "notes.pdf", 1);
        File newer = lay(DOCS + "report.docx", 2);
        lay(DOCS + "Sent/inner.pdf", 3);
        MainActivity main = start(MainActivity.class);
        click(withText(main, "Documents"));
        Activity docs = follow(next());

        View first = row(docs, 2, 0);
        assertEquals("report.docx", text(first, R.id.fileName));
        assertEquals("notes.pdf", text(row(docs, 2, 1), R.id.fileName));
        // The expected text applies the platform Formatter to the file's real length, so it
        // follows whatever bytes lay wrote.
        assertEquals("Size: " + Formatter.formatFileSize(docs, newer.length()), text(first, R.id.fileSize));
        assertSame(res(docs, R.drawable.doc_images), icon(first).getConstantState());

        click(first.findViewById(R.id.topLayout));
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        Uri uri = open.getData();
        assertEquals("content", uri.getScheme());
        // The URI must point at the app's own provider with read permission granted; reading it
        // through the content resolver proves it serves the newest file's bytes.
        assertEquals("com.pelmenix.all.storysaver.status.saver.provider", uri.getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = docs.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(newer.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void tapWithNoAppToOpenTheFileTellsSoAndStaysOnTheList() throws Exception {
        lay(DOCS + "notes.pdf", 1);
        MediaActivity docs = media(3);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the tap takes the no-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row(docs, 1, 0));
        assertEquals("No app found to handle it", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // The toast shows, nothing starts and the list stays open.
        assertFalse(docs.isFinishing());
    }

    @Test
    public void audioShowsTheMusicIconAndSentImagesAThumbnailOfTheFile() throws Exception {
        lay(MEDIA + "WhatsApp Audio/voice.opus", 1);
        MediaActivity audio = media(4);
        assertSame(res(audio, R.drawable.music_file), icon(row(audio, 1, 0)).getConstantState());

        picture(MEDIA + "WhatsApp Images/Sent/IMG-1.jpg");
        // The 6 by 4 size shows that the row holds the decoded file itself and not a fixed icon.
        Drawable thumb = icon(row(media(6), 1, 0));
        assertNotNull(thumb);
        assertEquals(6, thumb.getIntrinsicWidth());
        assertEquals(4, thumb.getIntrinsicHeight());
    }

    @Test
    public void missingEmptyOrOnlySubfolderShowsNothingFound() throws Exception {
        new File(ROOT, MEDIA + "WhatsApp Video/Sent").mkdirs();
        lay(DOCS + "Private/inner.pdf", 1);
        // Each list must show the notice and hide the list when its folder is missing, is empty or
        // holds only a subfolder, as Documents does here with only Private/inner.pdf.
        for (int which : new int[] {5, 7, 3}) {
            MediaActivity screen = media(which);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.statTxt2).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.picturesRecView).getVisibility());
        }
    }

    @Test
    public void galleryListsSavedAndStickersTileWaitsForTheAdThenListsStickers() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The files are laid after MainActivity starts, so the gallery and sticker lists must read
        // their folders when they open.
        picture("StatusDownloader/saved.jpg");
        picture(MEDIA + "WhatsApp Stickers/sticker.webp");

        click(main.findViewById(R.id.galleryMain));
        Intent gallery = next();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        View saved = row(follow(gallery), 1, 0);
        assertEquals("saved.jpg", text(saved, R.id.fileName));
        assertEquals(6, icon(saved).getIntrinsicWidth());

        main.findViewById(R.id.stickers).performClick();
        // The stickers tile waits for an interstitial: nothing starts until idle() lets it close,
        // and then EntryActivity opens.
        assertNull(next());
        idle();
        Intent stickers = next();
        assertEquals(EntryActivity.class.getName(), stickers.getComponent().getClassName());
        View sticker = row(follow(stickers), 1, 0);
        assertEquals("sticker.webp", text(sticker, R.id.fileName));
        assertEquals(6, icon(sticker).getIntrinsicWidth());
    }
}
