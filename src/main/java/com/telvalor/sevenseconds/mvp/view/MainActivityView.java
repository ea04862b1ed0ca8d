/*
 * Contract for the main screen: navigate to create-game, create-team and tutorial, start the
 * rewarded-video service, toggle the fairy view, manage bus registration.
 */
package com.telvalor.sevenseconds.mvp.view;

import android.app.FragmentManager;

import com.telvalor.sevenseconds.base.BaseActivityView;

public interface MainActivityView extends BaseActivityView {
    void toCreateGameActivity();

    void toCreateTeamActivity();

    void toTutorialActivity();

    void startRewardedVideoService();

    void setFairyVisibility(int visibility);

    FragmentManager getFm();

    void registerEventBus();

    void unregisterEventBus();
}
