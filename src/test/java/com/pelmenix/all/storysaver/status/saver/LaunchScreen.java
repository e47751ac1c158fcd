/*
 * Resolves the one activity that answers a MAIN/LAUNCHER intent limited to the app's own package,
 * builds it under Robolectric with native graphics, and checks that its progress bar is on screen.
 * printTexts walks the window's view tree depth-first to log each visible, non-empty text. The
 * whole window is then drawn into a bitmap and written as a PNG. The sleep and the main looper
 * idle must come before the view checks, so that work posted by the timer has run.
 */
package com.pelmenix.all.storysaver.status.saver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone's launcher does: the MAIN/LAUNCHER activity found through the package
 * manager. It lets the screen run for a moment, prints the texts it shows and saves it as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    public void launcherStartsSplashWithItsProgressBar() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one match is required: zero means no launcher entry, and two would leave the
        // choice open.
        assertTrue("no launcher activity", found.size() == 1);
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        // Setting the explicit component keeps the action and category, so the activity gets the
        // same intent a launcher would send.
        main.setClassName(found.get(0).activityInfo.packageName, name);

        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Let the splash's timer tick for a while.
        Thread.sleep(1500);
        // Runs what the timer posted to the main thread during the sleep; the sleep alone changes
        // no view.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + name);
        printTexts(root);
        NumberProgressBar bar = activity.findViewById(R.id.progressBar);
        assertNotNull(bar);
        assertTrue(bar.isShown());

        // Uses the decor view's laid-out size from setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, because its children are
        // never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
