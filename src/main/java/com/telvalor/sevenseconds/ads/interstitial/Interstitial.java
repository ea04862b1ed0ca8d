/*
 * Wraps one interstitial ad: init creates it, starts loading it and logs when loading finishes,
 * and showAd shows it only if loading has finished. init must run before showAd, because showAd
 * reads the ad object that init creates.
 */
package com.telvalor.sevenseconds.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import standin.ads.StandInAd;

public class Interstitial {
    private static final String TAG = "Interstitial";
    private StandInAd interstitialAd;

    public void init(Context context) {
        interstitialAd = new StandInAd(getAdId());
        interstitialAd.load(() -> Log.d(TAG, "onAdLoaded"));
    }

    private String getAdId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
    
    public void showAd(Activity activity) {
        if (interstitialAd.isLoaded())
            interstitialAd.show(() -> Log.d(TAG, "onAdDismissed"));
    }
}
