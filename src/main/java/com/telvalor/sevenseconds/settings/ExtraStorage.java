/*
 * Declares storage for per-key clicked flags, a watched-video counter with an increment and a
 * social data value, plus string key constants.
 */
package com.telvalor.sevenseconds.settings;

public interface ExtraStorage {

    String SLOWKO_INSTALLED = "SLOWKO_INSTALLED";
    String KEY_ADS = "key_ads";
    String LIKE_7SC = "extras_like_7sc";
    String LIKE_BDG = "extras_like_bdg";
    String SHARE_7SC = "extras_share_7sc";

    boolean getActionClicked(String key);

    void setActionClicked(String key);

    void setActionClicked(String key, boolean value);

    int getVideoWatched();

    void increaseVideoWatched();

    int getSocialData();
}
