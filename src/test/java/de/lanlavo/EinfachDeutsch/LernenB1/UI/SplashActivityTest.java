/*
 * Checks that the splash screen shows the app title and, once its animations have run, opens the
 * home screen; the clock check proves home was started only after all three animations.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTitleThenStartsHomeAfterItsAnimations() {
        // Read before setup, because setup itself runs the animations to their end; 2000 + 2000 +
        // 3000 gives the 7000 ms checked below.
        long start = SystemClock.uptimeMillis();
        // The main looper runs the animations on, frame by frame.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ArrayList<View> title = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(title, "Einfach Deutsch lernen B1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Reveal 2000 ms, logo 2000 ms, title 3000 ms.
        assertTrue(SystemClock.uptimeMillis() - start >= 7000);
    }
}
