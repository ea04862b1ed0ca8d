package com.telvalor.sevenseconds.settings;

import android.app.Activity;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.localstorage.SharedPreferencesStorage;

/**
 * Applies the stored colour theme to each activity and stores a newly chosen one.
 */
public class ThemeUtils {
    private static final int DEFAULT_THEME = R.style.AppTheme_GREEN;
    private static ThemeUtils instance;

    public static ThemeUtils getInstance() {
        if (instance == null) {
            instance = new ThemeUtils();
        }
        return instance;
    }

    /**
     * Must run before super.onCreate, so that the views are built in the theme.
     */
    public void onActivityCreate(Activity activity) {
        ThemeStorage storage = new SharedPreferencesStorage(activity);
        activity.setTheme(storage.getTheme(DEFAULT_THEME));
    }

    /**
     * Stores the style and recreates the activity, which then comes back in it.
     */
    public void onThemeChanged(Activity activity, int theme) {
        ThemeStorage storage = new SharedPreferencesStorage(activity);
        storage.setTheme(theme);
        activity.recreate();
    }
}
