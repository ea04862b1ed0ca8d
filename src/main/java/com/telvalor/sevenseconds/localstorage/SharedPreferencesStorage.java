/*
 * Keeps app settings in the default SharedPreferences and serves them through the ThemeStorage and
 * ExtraStorage interfaces. Writes use apply, so the stored value changes in memory at once and
 * reaches disk asynchronously.
 */
package com.telvalor.sevenseconds.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telvalor.sevenseconds.settings.ExtraStorage;
import com.telvalor.sevenseconds.settings.ThemeStorage;

public class SharedPreferencesStorage implements ThemeStorage, ExtraStorage {

    private SharedPreferences sp;

    public SharedPreferencesStorage(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public int getTheme(int defaultTheme) {
        // The key is the ThemeStorage class name, so renaming or moving that interface loses the
        // stored theme.
        return sp.getInt(ThemeStorage.class.getName(), defaultTheme);
    }

    @Override
    public void setTheme(int themeID) {
        sp.edit().putInt(ThemeStorage.class.getName(), themeID).apply();
    }

    @Override
    public void setActionClicked(String actionKey) {
        setActionClicked(actionKey, true);
    }

    @Override
    public void setActionClicked(String actionKey, boolean status) {
        sp.edit().putBoolean(actionKey, status).apply();
    }

    @Override
    public boolean getActionClicked(String actionKey) {
        return sp.getBoolean(actionKey, false);
    }

    @Override
    public int getSocialData() {
        int actionsClicked = 0;
        actionsClicked += getActionClicked(LIKE_7SC) ? 1: 0;
        actionsClicked += getActionClicked(SHARE_7SC) ? 1: 0;
        actionsClicked += getActionClicked(LIKE_BDG) ? 1: 0;
        return actionsClicked;
    }

    @Override
    public void increaseVideoWatched() {
        // The count starts at 0 when the key is absent, so the first call stores 1.
        int currentWatches = getVideoWatched();
        currentWatches += 1;
        sp.edit().putInt(KEY_ADS, currentWatches).apply();
    }

    @Override
    public int getVideoWatched() {
        return sp.getInt(KEY_ADS, 0);
    }
}
