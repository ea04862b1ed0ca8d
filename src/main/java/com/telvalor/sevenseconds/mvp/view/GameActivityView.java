/*
 * Contract the game screen offers its presenter. It has setters for active player, time,
 * challenge, no-challenge text and author, and a visibility setter and getter for each panel. It
 * also covers navigation, interstitial and banner ads, and read access to the team list and the
 * current challenge and author.
 */
package com.telvalor.sevenseconds.mvp.view;

import android.app.FragmentManager;

import com.telvalor.sevenseconds.base.BaseActivityView;
import com.telvalor.sevenseconds.model.Team;

import java.util.ArrayList;

public interface GameActivityView extends BaseActivityView {
    void setActivePlayer(String activePlayer);

    void setTime(int time);

    void navigateBack();

    void navigateToMain();

    void showInterstitial();

    void initBannerAd();

    FragmentManager getFm();

    void setNoChallenge(String noChallenge);
    void setChallenge(String challenge);
    void setAuthor(String author);

    void setStartVisibility(int visibility);
    void setPrepareVisibility(int visibility);
    void setScoresVisibility(int visibility);
    void setChallengeVisibility(int visibility);
    void setNoChallengeVisibility(int visibility);
    void setAuthorVisibility(int visibility);

    /**
     * These getters mirror the visibility setters above, so the presenter can read which panels
     * are showing from the view itself.
     */
    int getPrepareVisibility();
    int getStartVisibility();
    int getScoresVisibility();
    int getChallengeVisibility();
    int getNoChallengeVisibility();
    int getAuthorVisibility();

    ArrayList<Team> getTeamList();
    String getChallenge();
    String getAuthor();

}
