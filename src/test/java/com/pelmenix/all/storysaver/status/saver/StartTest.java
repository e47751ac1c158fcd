/*
 * Opens Splash, fills its NumberProgressBar by hand until the continue button shows, then taps
 * continue with and without storage permission. With permission the path runs through an
 * interstitial to PrivacyActivity and then MainActivity, and Splash finishes with its timer
 * cancelled. Without permission Splash only asks for it and starts nothing.
 */
package com.pelmenix.all.storysaver.status.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pelmenix.all.storysaver.status.saver.activity.MainActivity;
import com.pelmenix.all.storysaver.status.saver.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimerTask;

/**
 * Job 1: the splash fills its bar and shows continue, which asks for storage permission or leads
 * through the privacy notice to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    private Splash fill() {
        Splash splash = start(Splash.class);
        NumberProgressBar bar = splash.findViewById(R.id.progressBar);
        // The timer moves the bar too; continue shows only once it is full.
        int steps = 0;
        // The 100-step cap ends the loop if continue never shows, so the assertion below fails
        // instead of the test hanging.
        while (splash.continueButton.getVisibility() != View.VISIBLE && steps < 100) {
            bar.incrementProgressBy(1);
            steps++;
        }
        assertEquals(View.VISIBLE, splash.continueButton.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressLayout).getVisibility());
        return splash;
    }

    @Test
    public void continueWithPermissionLeadsThroughPrivacyToHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Splash splash = fill();
        splash.continueButton.performClick();
        // The interstitial shows first; the privacy notice opens once it has closed.
        assertNull(next());
        idle();
        Intent privacy = next();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Its timer has stopped: a cancelled Timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> splash.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));

        PrivacyActivity notice = (PrivacyActivity) follow(privacy);
        click(notice.findViewById(R.id.accept));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(notice.isFinishing());
    }

    @Test
    public void continueWithoutPermissionAsksForIt() {
        Splash splash = fill();
        // Clears any activity already queued, so the final next() sees only what continue started.
        shadowOf(splash).clearNextStartedActivities();
        click(splash.continueButton);
        // Splash is expected to request permission with code 786, naming WRITE_EXTERNAL_STORAGE
        // first.
        assertEquals(786, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Without the grant no activity starts; the flow waits for the permission result.
        assertNull(next());
    }
}
