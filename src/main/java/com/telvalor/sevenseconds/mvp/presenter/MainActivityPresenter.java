/*
 * Runs the main menu: it opens the settings, theme and extra-content dialogs, opens RateMyApp's
 * rating and developer intents, and routes to the classic, team and tutorial screens.
 * onViewCreated registers the view on the EventBus, has the view start the rewarded-video service
 * and builds the dialog factory, while onDestroy unregisters, so the two calls are paired. The
 * watch-video action posts a RewardedVideoShowVideoEvent on the default bus. A returning
 * RewardedVideoOnRewardEvent becomes a message showing the reward count.
 */
package com.telvalor.sevenseconds.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.telvalor.ratemyapp.RateMyApp;
import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.base.BasePresenter;
import com.telvalor.sevenseconds.dialogs.DialogsFactory;
import com.telvalor.sevenseconds.dialogs.MainDialogFactory;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoOnRewardEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoShowVideoEvent;
import com.telvalor.sevenseconds.mvp.view.MainActivityView;
import com.telvalor.sevenseconds.onboarding.mainactivity.MainOnboarding;
import com.telvalor.sevenseconds.settings.ThemeUtils;

import org.greenrobot.eventbus.EventBus;

public class MainActivityPresenter extends BasePresenter<MainActivityView> {
    /**
     * Created in onViewCreated; the dialog click handlers depend on it.
     */
    private MainDialogFactory dialogFactory;

    public MainActivityPresenter(MainActivityView view) {
        super(view);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Matched by unregisterEventBus in onDestroy; registering twice without that call would
        // pair them wrongly.
        this.getView().registerEventBus();
        rewardedVideo();
        dialogFactory =new DialogsFactory(this.getView().getFm());
    }

    @Override
    public void onboarding() {
        Context context = this.getView().getContext();
        ViewGroup viewGroup = this.getView().getParentView();
        new MainOnboarding(context, viewGroup);
    }

    private void rewardedVideo() {
        this.getView().startRewardedVideoService();
    }

    public void onPaintingClick() {
        dialogFactory.showSettingsDialog();
    }

    public void onChangeColorClicked() {
        dialogFactory.showThemeDialog();
    }

    public void onUnlockChallengesClicked() {
        dialogFactory.showExtraDialog();
    }

    public void onRate7SecondChallengeClicked() {
        Context context = this.getView().getContext();
        RateMyApp.openRatingIntent(context);
    }

    public void onMoreGamesClicked() {
        Context context = this.getView().getContext();
        RateMyApp.openDeveloperIntent(context);
    }

    public void onRewardedVideoAvailableEvent() {

    }

    public void onRewardedVideoNotAvailableEvent() {

    }

    /**
     * The chosen theme goes to the ThemeUtils singleton together with the Activity the view
     * exposes, not just a Context.
     */
    public void onThemeChanged(int theme) {
        Activity activity = getView().getActivity();
        ThemeUtils.getInstance().onThemeChanged(activity, theme);
    }

    /**
     * Does not touch the view. Whoever listens on the default bus for this event plays the video,
     * and any reward comes back through onRewardedVideoOnRewardEvent.
     */
    public void onWatchVideoClicked() {
        EventBus.getDefault().post(new RewardedVideoShowVideoEvent());
    }

    public void onDestroy() {
        this.getView().unregisterEventBus();
    }

    /**
     * The event's challenge count fills rewarded_video_reward__message; a reward of 5 gives that
     * message formatted with 5, shown through the view.
     */
    public void onRewardedVideoOnRewardEvent(RewardedVideoOnRewardEvent event) {
        Context context = getView().getContext();
        String message = context.getString(R.string.rewarded_video_reward__message, event.getmChallenges());
        getView().showMessage(message);
    }

    public void onClassicVersionClickListener() {
        this.getView().toCreateGameActivity();
    }

    public void onTeamClickListener() {
        this.getView().toCreateTeamActivity();
    }

    public void onTutorialClickListener() {
        this.getView().toTutorialActivity();
    }
}
