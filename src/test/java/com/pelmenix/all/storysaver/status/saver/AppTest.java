/*
 * Base class for the Robolectric tests: every test starts with an empty storage root and ends by
 * emptying it again. Files are laid with controlled timestamps so that newest-first orders are
 * predictable. Screens are started and their posted work is run through the main looper. Started
 * intents are popped one at a time so a test can follow them into the next screen.
 */
package com.pelmenix.all.storysaver.status.saver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * What the app's tests share: the phone's storage at /storage/emulated/0, emptied before and after
 * each test, and ways to lay files, start screens, follow the screens they start and find views.
 */
public abstract class AppTest {
    public static final File ROOT = new File("/storage/emulated/0");
    public static final String MEDIA = "WhatsApp/Media/";

    @Before
    public void setUpStorage() {
        // The external storage directory is pointed at ROOT first, so
        // Environment.getExternalStorageDirectory, and therefore saved(), resolve inside the tree
        // that gets wiped.
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        delete(ROOT);
    }

    @After
    public void clearStorage() {
        delete(ROOT);
    }

    /**
     * Depth first: children are deleted before their folder, because File.delete does not remove a
     * non-empty directory. A missing file just yields null children and a failed delete.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Lays a file under the storage root, holding its own path as bytes; a larger modified gives a
     * newer file.
     */
    public static File lay(String path, long modified) throws IOException {
        File file = new File(ROOT, path);
        // mkdirs creates any missing parent folders. The content is the relative path's bytes,
        // which differ per file, so a copy can be matched to its source by its bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
        // Timestamps are whole seconds after a fixed base; for example, modified 2 gives
        // 1_600_000_002_000 ms, the value BrowseTest sets on a folder by hand.
        file.setLastModified(1_600_000_000_000L + modified * 1000);
        return file;
    }

    public static File saved() {
        return new File(Environment.getExternalStorageDirectory(), "StatusDownloader");
    }

    /** The Uri is a content Uri that another app can read the file's bytes from. */
    public static void serves(File file, Uri uri) throws IOException {
        assertEquals("content", uri.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    public static void idle() {
        // Runs every task that is due now on the paused main looper; delayed tasks wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, and idle then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity that the app started, or null. */
    public static Intent next() {
        // Each call removes the intent it returns, so assertNull(next()) shows that nothing
        // further was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app last asked for, as the phone would. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; the same intent is passed on, so the new
        // screen sees the extras it was started with.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown view whose text is the given one, or null. */
    public static View withText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, because its children are never
        // visited. contentEquals also matches styled text.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }
}
