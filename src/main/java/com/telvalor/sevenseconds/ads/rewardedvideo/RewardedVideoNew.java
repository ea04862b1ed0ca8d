/*
 * Creates a rewarded ad when the object is built and forwards its load, reward and dismiss events
 * straight to an AdMobRewardedVideoCallback, with no logging. setCallback must be called before
 * loadAd or showAd, because each event handler reads the callback. showAd does nothing until
 * loading has finished, and neither method uses its Activity argument.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

import android.app.Activity;

import standin.ads.StandInAd;

public class RewardedVideoNew {

    private AdMobRewardedVideoCallback adMobRewardedVideoCallback;
    private String TAG = "RewardedVideo";
    private final StandInAd rewardedAd = new StandInAd(getAdId());

    public void setCallback(AdMobRewardedVideoCallback callback) {
        this.adMobRewardedVideoCallback = callback;
    }

    private String getAdId() {
        return "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    }
    
    public void loadAd(Activity activity) {
        rewardedAd.load(() -> adMobRewardedVideoCallback.onLoaded());
    }

    public void showAd(Activity activity) {
        if (rewardedAd.isLoaded())
            rewardedAd.showRewarded(() -> adMobRewardedVideoCallback.onReward(), () -> adMobRewardedVideoCallback.onDismiss());
    }
}
