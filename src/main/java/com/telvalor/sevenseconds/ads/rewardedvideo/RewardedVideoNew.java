package com.telvalor.sevenseconds.ads.rewardedvideo;

import android.app.Activity;

/**
 * Activity-based variant. loadAd and showAd take the Activity, and results go to the callback set
 * by setCallback.
 */
public class RewardedVideoNew {

    private AdMobRewardedVideoCallback adMobRewardedVideoCallback;
    private String TAG = "RewardedVideo";

    public void setCallback(AdMobRewardedVideoCallback callback) {
        this.adMobRewardedVideoCallback = callback;
    }

    private String getAdId() {
        return "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    }
    
    public void loadAd(Activity activity) {
        
    }

    public void showAd(Activity activity) {

    }
}
