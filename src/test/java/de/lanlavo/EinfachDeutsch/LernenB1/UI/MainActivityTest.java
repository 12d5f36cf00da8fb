/*
 * Robolectric tests of the home screen: the chapter list, also after the activity is recreated,
 * the exit question on back, the ads consent form and its stored choice, and the rate dialog that
 * appears from the third start. start, rows and press are helpers that StoryTest also uses.
 * Several tests call start more than once; shared preferences survive between those starts within
 * one test. The rate library's process-wide instance is cleared before each test so that each test
 * begins as a fresh install.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.lanlavo.EinfachDeutsch.LernenB1.R;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The texts of the rows a list has laid out. */
    static List<String> rows(RecyclerView list) {
        // Each laid-out child must itself be a TextView, or the cast fails; rows scrolled out of
        // view are not laid out and so are missing.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    static MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup, such as an answer from the consent store, which arrives
        // as a posted task, so any dialog it opens is showing when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The rate library keeps one instance per process; each test is a new install. */
    @Before
    public void freshRateLibrary() throws Exception {
        // Reflection reaches the library's private static field, and set with a null target writes
        // a static; every test fails with NoSuchFieldException if the library has no field of that
        // name.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Taps a dialog button (button1 positive, button2 negative, button3 neutral) and lets the dialog handle it. */
    static void press(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        // Dialog buttons hand their click to the dialog as a posted message, so the listener and
        // the dismissal run only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeListsFiveChaptersAlsoWhenRecreated() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> chapters = Arrays.asList("Kapitel 1", "Kapitel 2", "Kapitel 3", "Kapitel 4", "Kapitel 5");
        assertEquals(home.get().getString(R.string.app_name), home.get().getSupportActionBar().getTitle());
        assertEquals(chapters, rows(home.get().findViewById(R.id.recycler_category)));

        // recreate destroys and rebuilds the activity; an item count of 5 rather than 10 shows
        // that the chapters were not added a second time.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.get().findViewById(R.id.recycler_category);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(chapters, rows(list));
    }

    @Test
    public void backAsksBeforeExitAndNoStays() {
        MainActivity home = start();
        home.onBackPressed();
        // The exit question is a support-library dialog, which ShadowAlertDialog does not record,
        // so it is taken from ShadowDialog.
        android.support.v7.app.AlertDialog exit = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> title = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so
        // this requires exactly one such view.
        exit.getWindow().getDecorView().findViewsWithText(title, "Exit Application?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());

        // button2 is the negative answer: the dialog closes and home stays open.
        press(exit, android.R.id.button2);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void consentChoiceIsStoredAndKept() {
        start();
        // On the first start no status is stored, so the form is shown.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // button2 is the form's non-personalized choice.
        press(form, android.R.id.button2);
        assertEquals("NON_PERSONALIZED", consentStatus());

        // Clearing the record means the null below can only come from the second start showing no
        // form, not from a form left over from the first.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("NON_PERSONALIZED", consentStatus());
    }

    private static String consentStatus() {
        // Mode 0 is MODE_PRIVATE; the file and key are the ones the consent store writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).getString("status", null);
    }

    @Test
    public void rateDialogShowsFromThirdStartAndLogsItsButton() {
        start();
        // On the first start the only dialog is the consent form; there is no rate dialog yet.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Answering consent keeps the form away on later starts, so the dialog seen after the
        // third start must be the rate dialog.
        press(ShadowAlertDialog.getLatestAlertDialog(), android.R.id.button2);
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        press(rate, android.R.id.button3);
        // -3 is DialogInterface.BUTTON_NEUTRAL, the which of a button3 click; this is the first
        // log under MainActivity's full class name.
        assertEquals("-3", ShadowLog.getLogsForTag(MainActivity.class.getName()).get(0).msg);
    }
}
