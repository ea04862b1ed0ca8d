/*
 * Int constants for the two states tracked by RewardedVideoManager, which starts in NOT_LOADED.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

public class RewardedVideoState {
    public static final int LOADED = 1;
    public static final int NOT_LOADED = 2;
}
