/*
 * Carries one int challenge count, set at construction and never changed afterwards.
 */
package com.telvalor.sevenseconds.eventbus.events;

public class RewardedVideoOnRewardEvent{
    private int mChallenges;

    public RewardedVideoOnRewardEvent(int mChallenges) {
        this.mChallenges = mChallenges;
    }

    public int getmChallenges() {
        return mChallenges;
    }
}
