/*
 * Screen-side receiver for reward amounts and for whether a rewarded video is ready to show.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

public interface RewardedVideoManagerView {
    void onReward(int amount);
    void videoLoaded();
    void videoNotLoaded();
}
