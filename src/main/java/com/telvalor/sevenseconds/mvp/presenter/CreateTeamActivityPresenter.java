/*
 * Runs the team-game setup screen: the user creates named teams, adds players into a chosen team,
 * and the recycler view shows the resulting Team list. onCreate fills teamList from saved state,
 * else from the "TEAM_LIST_TAG" intent extra, else with an empty list, and builds the dialog
 * factory. onViewCreated then binds that list to the view. Dialog results return through
 * onAddTeamClicked, onChangeTeamClicked and onPlayerAdded, which edit teamList in place by
 * position and refresh the view. Onboarding chains along: the add-team onboarding opens the
 * add-team dialog, a new team starts the add-player onboarding, and a new player starts the
 * requirements onboarding.
 */
package com.telvalor.sevenseconds.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.base.BasePresenter;
import com.telvalor.sevenseconds.dialogs.CreateTeamDialogFactory;
import com.telvalor.sevenseconds.dialogs.DialogsFactory;
import com.telvalor.sevenseconds.exception.EmptyTeamException;
import com.telvalor.sevenseconds.exception.NotEnoughTeamException;
import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.view.CreateTeamActivityView;
import com.telvalor.sevenseconds.onboarding.createteamactivity.CreateTeamAddPlayerOnboarding;
import com.telvalor.sevenseconds.onboarding.createteamactivity.CreateTeamAddTeamOnboarding;
import com.telvalor.sevenseconds.onboarding.createteamactivity.CreateTeamRequirementsOnboarding;
import com.telvalor.sevenseconds.utils.CreateGameValidator;
import com.telvalor.sevenseconds.utils.TeamDataFactory;
import com.telvalor.simpleonboarding.OnboardingView;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateTeamActivityPresenter
        extends BasePresenter<CreateTeamActivityView> {

    /**
     * Group positions from the view index this list directly, so each one must be within its
     * bounds.
     */
    private ArrayList<Team> teamList;
    private CreateTeamDialogFactory dialogFactory;


    public CreateTeamActivityPresenter(CreateTeamActivityView view) {
        super(view);
    }

    /**
     * The bundle is checked first, then the intent extra, then an empty list is used. A bundle
     * without the key leaves teamList null, which the add-team onboarding callbacks check for.
     */
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        initBannerAd();
        if (savedInstanceState == null) {
            Serializable extra = intent.getSerializableExtra("TEAM_LIST_TAG");
            if (extra == null) {
                teamList = new ArrayList<>();
            } else {
                // The cast checks only that the extra is an ArrayList; element types are not
                // checked here.
                teamList = (ArrayList<Team>) extra;
            }
        } else {
            Serializable instanceExtraData = savedInstanceState.getSerializable("TEAM_LIST_TAG");
            teamList = (ArrayList<Team>) instanceExtraData;
        }
        dialogFactory = new DialogsFactory(this.getView().getFm());
    }

    private void initBannerAd() {
        this.getView().initBannerAd();
    }

    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        this.getView().initRecyclerView(teamList);
    }

    //Onboarding

    @Override
    public void onboarding() {
        Context context = this.getView().getContext();
        ViewGroup viewGroup = this.getView().getParentView();
        new CreateTeamAddTeamOnboarding(context, viewGroup, onboardingAddTeamView);
    }

    /**
     * Whether this onboarding is closed or goes inactive, an empty team list opens the add-team
     * dialog at once. The null check covers a bundle restored without a list.
     */
    private final OnboardingView onboardingAddTeamView = new OnboardingView() {
        @Override
        public void onboardingClosed() {
            if(teamList==null) {
                teamList = new ArrayList<>();
            }
            if(teamList.size()==0){
                onAddTeamClickListener();
            }
        }

        @Override
        public void onInactive() {
            if(teamList==null) {
                teamList = new ArrayList<>();
            }
            if(teamList.size()==0){
                onAddTeamClickListener();
            }
        }
    };

    public void onAddTeamClickListener() {
        dialogFactory.showAddTeamDialog();
    }

    /**
     * TeamDataFactory.addTeam receives teamList itself and returns nothing, and the refresh only
     * notifies the view. The team name is passed on so the add-player onboarding can mention it.
     */
    public void onAddTeamClicked(String teamName) {
        TeamDataFactory.addTeam(teamList, teamName);
        this.getView().notifyDataSetChanged();
        addPlayerOnboarding(teamName);
    }

    private void addPlayerOnboarding(String teamName) {
        Context context = this.getView().getContext();
        ViewGroup viewGroup = this.getView().getParentView();
        new CreateTeamAddPlayerOnboarding(context, viewGroup, teamName, onboardingAddPlayerView);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("TEAM_LIST_TAG", teamList);
    }

    /**
     * Only closing this onboarding acts; going inactive does nothing. With at least one team, the
     * add-player dialog opens for position 0, the first team in the list, which is not necessarily
     * the team just added.
     */
    private final OnboardingView onboardingAddPlayerView = new OnboardingView() {
        @Override
        public void onboardingClosed() {
            if(teamList.size()>0){
                onAddPlayerClicked(0);
            }
        }

        @Override
        public void onInactive() {}
    };

    public void onAddPlayerClicked(int teamPosition) {
        dialogFactory.showAddPlayerDialog(teamPosition);
    }

    /**
     * The Team object at groupPosition is renamed in place, so no list entry is replaced;
     * groupPosition must be a valid index.
     */
    public void onChangeTeamClicked(String teamName, int groupPosition) {
        teamList.get(groupPosition).setName(teamName);
        this.getView().notifyDataSetChanged();
    }

    public void onPlayerAdded(String playerName, int groupPosition) {
        Team team = teamList.get(groupPosition);
        // An empty name is replaced by a numbered default from player_default_name. The number is
        // the team's player count plus one, read before addPlayer, so a team holding 2 players
        // gets the string formatted with 3, and the first default is 1.
        if(playerName.equals("")){
            int playerQuantity = team.getPlayerList().size();
            Context context = this.getView().getContext();
            playerName = context.getString(R.string.player_default_name, playerQuantity+1);
        }
        team.addPlayer(new Player(playerName));
        this.getView().notifyDataSetChanged();
        addRequirementsOnboarding();
    }

    private void addRequirementsOnboarding() {
        Context context = this.getView().getContext();
        ViewGroup viewGroup = this.getView().getParentView();
        new CreateTeamRequirementsOnboarding(context, viewGroup);
    }

    /**
     * validate may throw either declared exception for the caller to handle, and a false result
     * does nothing. On success the team order is shuffled before the list goes to the game screen.
     */
    public void onPlayClickListener() throws EmptyTeamException, NotEnoughTeamException {
        if (CreateGameValidator.validate(teamList)) {
            TeamDataFactory.shuffle(teamList);
            this.getView().toGameActivity(teamList);
        }
    }

    /**
     * The two-argument dialog carries the current name and groupPosition, the same pair that
     * onChangeTeamClicked takes to rename a team by position.
     */
    public void onChangeGroupNameClicked(int groupPosition) {
        String teamName = teamList.get(groupPosition).getName();
        dialogFactory.showAddTeamDialog(teamName, groupPosition);
    }
}
