// Stand-in for the consent form of Google's consent SDK, which is not served here. The form is a
// dialog on the device offering the choices that the builder switched on; a choice is stored as
// the consent status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {

    private final Builder options;

    private ConsentForm(Builder options) {
        this.options = options;
    }

    public void load() {
        // Reports the form as loaded at once, before returning; the SDK's form first loads its
        // page and calls this later.
        options.listener.onConsentFormLoaded();
    }

    public void show() {
        // A plain dialog with one button for each offered choice; the SDK shows its form as a web
        // page.
        AlertDialog.Builder dialog = new AlertDialog.Builder(options.context)
                .setTitle("Ads")
                .setMessage("Privacy policy: " + options.privacyUrl)
                .setCancelable(false);
        if (options.personalizedAds) {
            dialog.setPositiveButton("Personalized ads", choice(ConsentStatus.PERSONALIZED));
        }
        if (options.nonPersonalizedAds) {
            dialog.setNegativeButton("Non-personalized ads", choice(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        options.listener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentInformation.getInstance(options.context).setConsentStatus(status);
                options.listener.onConsentFormClosed(status, false);
            }
        };
    }

    public static class Builder {

        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedAds;
        private boolean nonPersonalizedAds;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder c() {
            personalizedAds = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder b() {
            nonPersonalizedAds = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
