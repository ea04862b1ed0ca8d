/*
 * Stores and reads one boolean consent flag in the app's default shared preferences. Until a value
 * has been saved, isConsent returns false; setConsent writes asynchronously through apply.
 */
package com.telvalor.sevenseconds.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConsentHolder {
    private static String TAG_CONSENT = "TAG_CONSENT";

    public static boolean isConsent(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(TAG_CONSENT, false);
    }

    public static void setConsent(Context context, boolean isConsent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(TAG_CONSENT, isConsent).apply();
    }

}
