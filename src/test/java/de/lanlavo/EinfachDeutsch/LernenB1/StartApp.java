/*
 * Walks the app's screens in the order the app opens them, starting from the launcher intent and
 * following, after each screen, the next activity that screen started, until one starts none. Each
 * activity is brought to the resumed state, and the main looper is drained so work posted during
 * setup has run. Only then are its action bar title, its visible texts and any open dialogs
 * printed, with print walking each view tree depth first.
 */
package de.lanlavo.EinfachDeutsch.LernenB1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on Robolectric, its host here (see README): the manifest's launcher activity,
 * then each activity that the app asks for, printing what each screen shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs tasks posted during setup, so dialogs they open are already showing when the
            // screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen.getSimpleName());
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
            }
            print(activity.getWindow().getDecorView());
            // The shown-dialog list also keeps dialogs from earlier screens and dismissed ones;
            // isShowing keeps only those open now.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("dialog:");
                    print(dialog.getWindow().getDecorView());
                }
            }
            // Takes the oldest intent this activity started, so any later ones are not followed;
            // null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Prints the text of every view shown below the given one. */
    private static void print(View view) {
        // isShown also checks every ancestor, so texts inside a hidden group are skipped even
        // though the walk still descends into it.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
