package com.telvalor.sevenseconds.ads.rewardedvideo;

import android.content.Context;

/**
 * Rewarded video wrapper. It reports to whatever callback was last passed to setCallback.
 */
public class AdMobRewardedVideo {

    private static final String TEST_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";

    private String addId;
    private Context context;
    private AdMobRewardedVideoCallback adMobRewardedVideoCallback;

    /**
     * Each override only calls the base method, which writes the event name to the log.
     */
    private AdMobRewardedVideoListener listener = new AdMobRewardedVideoListener() {
        @Override
        public void onRewarded() {
            super.onRewarded();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            super.onRewardedVideoAdFailedToLoad(errorCode);
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            super.onRewardedVideoAdLoaded();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            super.onRewardedVideoAdClosed();
        }
    };

    /**
     * Stores the id in addId instead of returning it.
     */
    private void getAddId() {
        addId = "YOUR_REWARDED_AD_UNIT_ID";
    }

    /**
     * Package-private. RewardedVideoManager sets it from setView.
     */
    void setCallback(AdMobRewardedVideoCallback callback) {
        this.adMobRewardedVideoCallback = callback;
    }

    private void loadAd() {
    }

    public  void init(Context context) {

    }

    void showAd() {
    }


}
