/*
 * Runs an Android service that owns one RewardedVideoManager and links it to the default EventBus.
 * On the first start, onStartCommand creates and initializes the manager and attaches the
 * videoManagerView callback. On later starts it instead re-announces the current availability, and
 * it registers the service as a bus subscriber. The callback turns manager results into reward,
 * available and not-available events. Other components request a video or ask for availability by
 * posting RewardedVideoShowVideoEvent or RewardedVideoDemandAvailabilityEvent, which the service
 * handles. The service is not sticky and leaves the bus in onDestroy.
 */
package com.telvalor.sevenseconds.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.telvalor.sevenseconds.ads.rewardedvideo.RewardedVideoManager;
import com.telvalor.sevenseconds.ads.rewardedvideo.RewardedVideoManagerView;
import com.telvalor.sevenseconds.ads.rewardedvideo.RewardedVideoState;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoAvailableEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoDemandAvailabilityEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoNotAvailableEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoOnRewardEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoShowVideoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RewardedVideoService extends Service{

    /**
     * Returned from every bind; MyBinder.getService hands same-package callers this running
     * service instance.
     */
    private final IBinder mBinder = new MyBinder();
    private RewardedVideoManager rewardedVideoManager;
    private static final String LOG_TAG = "RewardedVideoService";

    public class MyBinder extends Binder {
        RewardedVideoService getService() {
            return RewardedVideoService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(LOG_TAG, "onBind");
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LOG_TAG, "on start command");
        // On repeat starts emitAvailability calls the handler method directly rather than posting,
        // so it does not depend on bus registration.
        startRewardedVideoManager();

        // Repeated starts reach this line again, and EventBus throws if the same subscriber is
        // registered twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // If the system kills the service, it is not recreated until a new start intent arrives.
        return START_NOT_STICKY;
    }

    private void startRewardedVideoManager() {
        // The manager is built once per service instance, so initialize and setView run only on
        // the first start.
        if(rewardedVideoManager == null) {
            rewardedVideoManager = new RewardedVideoManager(this);
            rewardedVideoManager.initialize(this);
            rewardedVideoManager.setView(videoManagerView);
        } else {
            emitAvailability();
        }
    }

    private void emitAvailability() {
        onRewardedVideoDemandAvailabilityEvent(new RewardedVideoDemandAvailabilityEvent());
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
        // Clears the callback set in startRewardedVideoManager before the service goes away.
        rewardedVideoManager.setView(null);
        super.onDestroy();
    }

    private RewardedVideoManagerView videoManagerView = new RewardedVideoManagerView() {
        @Override
        public void onReward(int reward) {
            Log.d(LOG_TAG, "onReward");
            EventBus.getDefault().post(new RewardedVideoOnRewardEvent(reward));
        }

        @Override
        public void videoLoaded() {
            // A loaded video counts as available only if getChallengesAvailability is true;
            // otherwise a loaded video still posts not-available.
            if(rewardedVideoManager.getChallengesAvailability()) {
                Log.d(LOG_TAG, "video loaded, video available");
                EventBus.getDefault().post(new RewardedVideoAvailableEvent());
            } else {
                Log.d(LOG_TAG, "video loaded, video not available");
                EventBus.getDefault().post(new RewardedVideoNotAvailableEvent());
            }
        }

        @Override
        public void videoNotLoaded() {
            Log.d(LOG_TAG, "video not loaded");
            EventBus.getDefault().post(new RewardedVideoNotAvailableEvent());
        }
    };

    private void showVideo() {
        rewardedVideoManager.showVideo();
    }

    @Subscribe
    public void onRewardedVideoShowVideoEvent(RewardedVideoShowVideoEvent rewardedVideoShowVideoEvent) {
        Log.d(LOG_TAG, "show video");
        showVideo();
    }

    @Subscribe
    public void onRewardedVideoDemandAvailabilityEvent(RewardedVideoDemandAvailabilityEvent rewardedVideoDemandAvailabilityEvent) {
        // For LOADED it reuses videoLoaded so the challenge check applies; any state other than
        // LOADED or NOT_LOADED posts nothing.
        switch (rewardedVideoManager.getState()) {
            case RewardedVideoState.LOADED:
                Log.d(LOG_TAG, "demands, video loaded");
                videoManagerView.videoLoaded();
                break;
            case RewardedVideoState.NOT_LOADED:
                Log.d(LOG_TAG, "demands, video not available");
                EventBus.getDefault().post(new RewardedVideoNotAvailableEvent());
                break;
        }
    }
}
