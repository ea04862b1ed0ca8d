/*
 * Owns a rewarded ad and turns its load, reward and close events into calls on an
 * AdMobRewardedVideoCallback. Each event passes through the listener, which logs it through its
 * base class before forwarding it. Call init to create and load the ad, set the callback before
 * any event arrives, then call showAd once loading has finished. The listener reads the callback
 * field when an event fires, so a callback set after init but before loading ends still receives
 * onLoaded.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

import android.content.Context;

import standin.ads.StandInAd;

public class AdMobRewardedVideo {

    private static final String TEST_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";

    private String addId;
    private Context context;
    private AdMobRewardedVideoCallback adMobRewardedVideoCallback;
    private StandInAd rewardedAd;

    /**
     * Each override calls the base method, which writes the event name to the log, then hands the
     * event on to the callback.
     */
    private AdMobRewardedVideoListener listener = new AdMobRewardedVideoListener() {
        @Override
        public void onRewarded() {
            super.onRewarded();
            adMobRewardedVideoCallback.onReward();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            super.onRewardedVideoAdFailedToLoad(errorCode);
            adMobRewardedVideoCallback.onError();
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            super.onRewardedVideoAdLoaded();
            adMobRewardedVideoCallback.onLoaded();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            super.onRewardedVideoAdClosed();
            adMobRewardedVideoCallback.onDismiss();
        }
    };

    private void getAddId() {
        addId = "YOUR_REWARDED_AD_UNIT_ID";
    }

    void setCallback(AdMobRewardedVideoCallback callback) {
        this.adMobRewardedVideoCallback = callback;
    }

    /**
     * Load completion is routed through the listener so that it is logged before onLoaded reaches
     * the callback.
     */
    private void loadAd() {
        rewardedAd.load(listener::onRewardedVideoAdLoaded);
    }

    /**
     * The ad id is set first because the ad is constructed from addId.
     */
    public  void init(Context context) {
        getAddId();
        rewardedAd = new StandInAd(addId);
        loadAd();
    }

    /**
     * Does nothing until the ad has loaded; after that, the reward and close events both go
     * through the listener.
     */
    void showAd() {
        if (rewardedAd.isLoaded())
            rewardedAd.showRewarded(listener::onRewarded, listener::onRewardedVideoAdClosed);
    }


}
