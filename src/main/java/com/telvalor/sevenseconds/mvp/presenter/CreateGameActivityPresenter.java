/*
 * Runs the classic-game setup screen, which keeps a list of Team objects for a recycler view.
 * onCreate must run before onViewCreated. It fills playerList from saved state, else from the
 * launching intent's "PLAYER_LIST_TAG" extra, else with an empty list, and it builds the dialog
 * factory that later clicks use. Names from the add-player dialog come back through onPlayerAdded,
 * which grows that same list and refreshes the view. onSaveInstanceState writes the list under the
 * same key, so a recreated screen reads it back in onCreate.
 */
package com.telvalor.sevenseconds.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.base.BasePresenter;
import com.telvalor.sevenseconds.dialogs.CreateGameDialogFactory;
import com.telvalor.sevenseconds.dialogs.DialogsFactory;
import com.telvalor.sevenseconds.exception.NotEnoughTeamException;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.view.CreateGameActivityView;
import com.telvalor.sevenseconds.onboarding.creategameactivity.CreateGameAddPlayerOnboarding;
import com.telvalor.sevenseconds.onboarding.creategameactivity.CreateGameRequirementsOnboarding;
import com.telvalor.sevenseconds.utils.CreateGameValidator;
import com.telvalor.sevenseconds.utils.TeamDataFactory;
import com.telvalor.simpleonboarding.OnboardingView;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateGameActivityPresenter extends BasePresenter<CreateGameActivityView> {

    /**
     * onPlayerAdded passes this object to the factory and then only calls notifyDataSetChanged,
     * without handing the view a new list. Additions must therefore land in this same object that
     * initRecyclerView received.
     */
    private ArrayList<Team> playerList;
    /**
     * Set in onCreate; every click handler that opens a dialog depends on it being set.
     */
    private CreateGameDialogFactory dialogFactory;


    public CreateGameActivityPresenter(CreateGameActivityView view) {
        super(view);
    }

    /**
     * The saved bundle wins over the intent, so the extra is read only on first creation. If a
     * bundle exists but lacks the key, getSerializable gives null and playerList stays null, which
     * the onboarding callbacks check for.
     */
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        initBannerAd();
        if (savedInstanceState == null) {
            Serializable extra = intent.getSerializableExtra("PLAYER_LIST_TAG");
            if (extra == null) {
                playerList = new ArrayList<>();
            } else {
                // The cast checks only that the extra is an ArrayList; element types are not
                // checked until Team entries are read.
                playerList = (ArrayList<Team>) extra;
            }
        } else {
            Serializable instanceExtraData = savedInstanceState.getSerializable("PLAYER_LIST_TAG");
            playerList = (ArrayList<Team>) instanceExtraData;
        }
        dialogFactory = new DialogsFactory(this.getView().getFm());
    }

    private void initBannerAd() {
        this.getView().initBannerAd();
    }

    /**
     * Runs after onCreate, so playerList is already chosen when the recycler view is bound.
     */
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        this.getView().initRecyclerView(playerList);
    }

    //Onboarding

    @Override
    public void onboarding() {
        // The onboarding gets onboardingAddPlayerView so that its end can open the add-player
        // dialog.
        Context context = this.getView().getContext();
        ViewGroup viewGroup = this.getView().getParentView();
        new CreateGameAddPlayerOnboarding(context, viewGroup, onboardingAddPlayerView);
    }

    /**
     * Both callbacks act the same. Once the onboarding is closed or goes inactive with no entries
     * yet, the add-player dialog opens straight away. The null check covers a restored bundle that
     * had no list.
     */
    private OnboardingView onboardingAddPlayerView = new OnboardingView() {
        @Override
        public void onboardingClosed() {
            if (playerList == null) {
                playerList = new ArrayList<>();
            }
            if (playerList.size() == 0) {
                onAddPlayerClickListener();
            }
        }

        @Override
        public void onInactive() {
            if (playerList == null) {
                playerList = new ArrayList<>();
            }
            if (playerList.size() == 0) {
                onAddPlayerClickListener();
            }
        }
    };

    /**
     * Position 0 is fixed here; this screen never passes another value.
     */
    public void onAddPlayerClickListener() {
        dialogFactory.showAddPlayerDialog(0);
    }

    /**
     * The list is passed in and nothing is returned, so the new entry must be in playerList before
     * notifyDataSetChanged runs. The requirements onboarding is started after every addition, not
     * only the first.
     */
    public void onPlayerAdded(String playerName) {
        TeamDataFactory.addPlayerAsTeam(this.getView().getContext(), playerList, playerName);
        this.getView().notifyDataSetChanged();
        addRequirementsOnboarding();
    }

    private void addRequirementsOnboarding() {
        Context context = this.getView().getContext();
        ViewGroup viewGroup = this.getView().getParentView();
        new CreateGameRequirementsOnboarding(context, viewGroup);
    }

    /**
     * validatePlayer may throw the declared NotEnoughTeamException for the caller to handle, and a
     * false result does nothing. Only on success is the list shuffled and handed to the game
     * screen, so the first entry differs between games.
     */
    public void onPlayClickListener() throws NotEnoughTeamException {
        if (CreateGameValidator.validatePlayer(playerList)) {
            TeamDataFactory.shuffle(playerList);
            this.getView().toGameActivity(playerList);
        }
    }

    /**
     * Uses the same key that onCreate reads from both the bundle and the intent.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("PLAYER_LIST_TAG", playerList);
    }
}
