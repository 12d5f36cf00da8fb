// Stand-in under its shortened name for the rate-this-app library: it hands each call on to the
// served android-rate library (hotchemi.android.rate.AppRate).
package d.a.a;

import android.app.Activity;
import android.content.Context;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class a_2 {

    private final AppRate appRate;

    private a_2(AppRate appRate) {
        this.appRate = appRate;
    }

    public static a_2 a(Context context) {
        return new a_2(AppRate.with(context));
    }

    /** Days after install before the dialog may show. */
    public void a(int days) {
        appRate.setInstallDays(days);
    }

    /** Launches before the dialog may show. */
    public void b(int times) {
        appRate.setLaunchTimes(times);
    }

    /** Days before the dialog shows again after "later". */
    public void c(int days) {
        appRate.setRemindInterval(days);
    }

    public void b(boolean showLaterButton) {
        appRate.setShowLaterButton(showLaterButton);
    }

    public void a(boolean debug) {
        appRate.setDebug(debug);
    }

    public void a(final e_2 listener) {
        appRate.setOnClickButtonListener(new OnClickButtonListener() {
            @Override
            public void onClickButton(int which) {
                listener.a(which);
            }
        });
    }

    /** Counts this launch. */
    public void a() {
        appRate.monitor();
    }

    public static boolean b(Activity activity) {
        return AppRate.showRateDialogIfMeetsConditions(activity);
    }
}
