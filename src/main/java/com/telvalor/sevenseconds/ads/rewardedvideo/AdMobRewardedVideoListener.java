/*
 * Base class with a default for each rewarded-ad event that only writes the event name to the
 * debug log under one tag. Subclasses override the events they act on and call the base method to
 * keep the log line. The failure handler logs the event name but not the error code.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

import android.util.Log;

abstract class AdMobRewardedVideoListener {

    private static final String LOG_TAG = "AdMobRewardedVideo";

    public void onRewardedVideoAdLoaded() {
        Log.d(LOG_TAG, "onRewardedVideoAdLoaded");
    }

    public void onRewardedVideoAdOpened() {
        Log.d(LOG_TAG, "onRewardedVideoAdOpened");
    }

    public void onRewardedVideoStarted() {
        Log.d(LOG_TAG, "onRewardedVideoStarted");
    }

    public void onRewardedVideoAdClosed() {
        Log.d(LOG_TAG, "onRewardedVideoAdClosed");
    }

    public void onRewarded() {
        Log.d(LOG_TAG, "onRewarded");
    }

    public void onRewardedVideoAdLeftApplication() {
        Log.d(LOG_TAG, "onRewardedVideoAdLeftApplication");
    }

    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.d(LOG_TAG, "onRewardedVideoAdFailedToLoad");
    }

    public void onRewardedVideoCompleted() {
        Log.d(LOG_TAG, "onRewardedVideoCompleted");
    }

}
