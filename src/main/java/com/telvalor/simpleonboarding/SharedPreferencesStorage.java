/*
 * Stores watched flags as booleans in the app's default shared preferences, keyed by the tag
 * itself.
 */
package com.telvalor.simpleonboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class SharedPreferencesStorage implements OnboardingStorage {
    private SharedPreferences sp;

    SharedPreferencesStorage(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void setWatched(String tag) {
        // apply writes the change in the background without blocking the caller.
        sp.edit().putBoolean(tag, true).apply();
    }

    @Override
    public boolean isWatched(String tag) {
        // Tags never stored read back as false, so they count as unwatched.
        return sp.getBoolean(tag, false);
    }
}
