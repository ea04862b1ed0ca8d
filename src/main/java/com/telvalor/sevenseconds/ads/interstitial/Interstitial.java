package com.telvalor.sevenseconds.ads.interstitial;

import android.app.Activity;
import android.content.Context;

/**
 * init takes any Context, but showAd needs an Activity to show over.
 */
public class Interstitial {
    private static final String TAG = "Interstitial";

    public void init(Context context) {

    }

    private String getAdId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
    
    public void showAd(Activity activity) {

    }
}
