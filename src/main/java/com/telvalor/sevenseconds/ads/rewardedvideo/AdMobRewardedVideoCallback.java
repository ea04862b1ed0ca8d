/*
 * Events a rewarded ad reports to its owner: loaded, failed, reward earned and dismissed.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

public interface AdMobRewardedVideoCallback {
    void onLoaded();
    void onError();
    void onReward();
    void onDismiss();
}
