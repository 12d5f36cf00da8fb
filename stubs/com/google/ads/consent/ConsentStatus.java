// Stand-in for the consent status of Google's consent SDK, which is not served here.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
