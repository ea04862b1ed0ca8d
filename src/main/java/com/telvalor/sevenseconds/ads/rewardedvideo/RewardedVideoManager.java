/*
 * Connects one rewarded ad to a screen: initialize creates the ad, setView attaches a
 * RewardedVideoManagerView and routes the ad's events to it, and the manager tracks a LOADED or
 * NOT_LOADED state. A reward raises a watched-video counter kept in shared preferences and grants
 * REWARD_CHALLENGES_AMOUNT to the view. getChallengesAvailability compares that counter with a
 * limit read from the database. initialize must run before setView or showVideo, since both use
 * the ad it creates.
 */
package com.telvalor.sevenseconds.ads.rewardedvideo;

import android.content.Context;

import com.telvalor.sevenseconds.localstorage.DataBaseHelper;
import com.telvalor.sevenseconds.localstorage.SharedPreferencesStorage;
import com.telvalor.sevenseconds.settings.ExtraStorage;

public class RewardedVideoManager {

    /**
     * Amount passed to the view's onReward each time a reward is earned.
     */
    public static final int REWARD_CHALLENGES_AMOUNT = 10;
    private AdMobRewardedVideo adMobRewardedVideo;
    private RewardedVideoManagerView view;
    private int state = RewardedVideoState.NOT_LOADED;
    private Context context;
    private ExtraStorage extraStorage;

    public RewardedVideoManager(Context context) {
        this.context = context;
        extraStorage = new SharedPreferencesStorage(context);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void showVideo() {
        adMobRewardedVideo.showAd();
        setState(RewardedVideoState.NOT_LOADED);
    }

    private AdMobRewardedVideoCallback callback = new AdMobRewardedVideoCallback() {
        @Override
        public void onLoaded() {
            if (view == null) return;
            view.videoLoaded();
            setState(RewardedVideoState.LOADED);
        }

        @Override
        public void onError() {
            if (view == null) return;
            view.videoNotLoaded();
            setState(RewardedVideoState.NOT_LOADED);
        }

        @Override
        public void onReward() {
            // The counter is raised even when no view is attached, so every earned reward still
            // counts toward the limit.
            if(extraStorage != null){
                extraStorage.increaseVideoWatched();
            }
            if (view == null) return;
            view.onReward(REWARD_CHALLENGES_AMOUNT);
            view.videoNotLoaded();
            setState(RewardedVideoState.NOT_LOADED);
        }

        @Override
        public void onDismiss() {
        }
    };

    public void initialize(Context context) {
        adMobRewardedVideo = new AdMobRewardedVideo();
        adMobRewardedVideo.init(context);
    }

    /**
     * True while fewer videos have been watched than the database limit; for example, with a limit
     * of 3 and 3 watched it returns false.
     */
    public boolean getChallengesAvailability(){

        int maxAdsData = DataBaseHelper.getInstance(context).getMaxAdsData();
        return extraStorage.getVideoWatched() < maxAdsData;
    }

    public void setView(RewardedVideoManagerView view) {
        this.view = view;
        adMobRewardedVideo.setCallback(callback);
    }
}
