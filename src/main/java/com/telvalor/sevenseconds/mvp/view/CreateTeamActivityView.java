/*
 * Contract for the create-team screen, declaring the same methods as the create-game view: team
 * list display and refresh, game start, banner ad, FragmentManager access.
 */
package com.telvalor.sevenseconds.mvp.view;

import android.app.FragmentManager;

import com.telvalor.sevenseconds.base.BaseActivityView;
import com.telvalor.sevenseconds.model.Team;

import java.util.ArrayList;
import java.util.List;

public interface CreateTeamActivityView extends BaseActivityView {

    void initRecyclerView(List<Team> teamList);
    void notifyDataSetChanged();
    void toGameActivity(ArrayList<Team> pulledTeamList);
    void initBannerAd();
    FragmentManager getFm();
}
