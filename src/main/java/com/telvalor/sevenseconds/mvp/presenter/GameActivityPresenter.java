/*
 * Runs a round-based game over a Team list, where the first team and its first player are active.
 * A prepare click draws a random challenge from the database, a start click runs GameTimer, and
 * the timer's end plays a sound and opens a finish-round dialog. A positive answer scores a point
 * and either ends the game with a winner or, like a negative answer, moves to the next turn and
 * resets timer and view. The list, the timer's time and running flag, each panel's visibility and
 * the challenge texts are written in onSaveInstanceState and read back in onViewCreated. onResume
 * restarts a running timer or re-shows a finish-round dialog the screen missed.
 */
package com.telvalor.sevenseconds.mvp.presenter;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.base.BasePresenter;
import com.telvalor.sevenseconds.dialogs.DialogUtils;
import com.telvalor.sevenseconds.dialogs.DialogsFactory;
import com.telvalor.sevenseconds.dialogs.GameDialogFactory;
import com.telvalor.sevenseconds.localstorage.DataBaseHelper;
import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.view.GameActivityView;
import com.telvalor.sevenseconds.sounds.SoundsProvider;
import com.telvalor.sevenseconds.sounds.SoundsProviderImpl;
import com.telvalor.sevenseconds.utils.ChallengeUtils;
import com.telvalor.sevenseconds.utils.ClockImagePicker;
import com.telvalor.sevenseconds.utils.GameTimer;
import com.telvalor.sevenseconds.utils.GameUtils;
import com.telvalor.sevenseconds.utils.TeamDataFactory;

import java.util.ArrayList;
import java.util.List;

public class GameActivityPresenter extends BasePresenter<GameActivityView> {


    /**
     * Each key put in onSaveInstanceState has a matching read in onViewCreated; a key added to one
     * side must be added to the other.
     */
    private static final String TEAM_LIST_KEY = "TEAM_LIST_KEY";
    private static final String GAME_TIMER_TIME_KEY = "GAME_TIMER_TIME_KEY";
    private static final String GAME_TIMER_ISRUNNING_KEY = "GAME_TIMER_ISRUNNING_KEY";
    private static final String PREPARE_VISIBILITY_KEY = "PREPARE_VISIBILITY_KEY";
    private static final String START_VISIBILITY_KEY = "START_VISIBILITY_KEY";
    private static final String SCORES_VISIBILITY_KEY = "SCORES_VISIBILITY_KEY";
    private static final String CHALLENGE_VISIBILITY_KEY = "CHALLENGE_VISIBILITY_KEY";
    private static final String AUTHOR_VISIBILITY_KEY = "AUTHOR_VISIBILITY_KEY";
    private static final String NOCHALLENGE_VISIBILITY_KEY = "NOCHALLENGE_VISIBILITY_KEY";
    private static final String CHALLENGE_KEY = "CHALLENGE_KEY";
    private static final String AUTHOR_KEY = "AUTHOR_KEY";


    /**
     * Created on both paths of onViewCreated and then used by onResume, onPause, onDestroy and
     * setTime.
     */
    private GameTimer gameTimer;
    private SoundsProvider soundsProvider;
    /**
     * getActivePlayer reads index 0 and that team's first player, so turn order follows how
     * TeamDataFactory.next and the setup shuffle arrange this list.
     */
    private ArrayList<Team> teamList;
    /**
     * Assigned at the end of onViewCreated; the timer's onFinish and handleMissedDialogs both use
     * it.
     */
    private GameDialogFactory dialogsFactory;

    public GameActivityPresenter(GameActivityView view) {
        super(view);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // On first launch the list comes from the view, the timer is new and prepareView sets the
        // panels. On a restore the timer is rebuilt from its saved time and running flag, and
        // every panel and text is set exactly as saved, so prepareView is skipped.
        if (savedInstanceState == null) {
            this.teamList = this.getView().getTeamList();
            this.gameTimer = new GameTimer(gameTimerView);
            prepareView();
        } else {
            // The cast checks only that the value is an ArrayList; element types are not checked
            // here.
            this.teamList = (ArrayList<Team>) savedInstanceState.getSerializable(TEAM_LIST_KEY);
            int time = savedInstanceState.getInt(GAME_TIMER_TIME_KEY);
            boolean isRunning = savedInstanceState.getBoolean(GAME_TIMER_ISRUNNING_KEY);
            this.gameTimer = new GameTimer(gameTimerView, time, isRunning);

            int prepareVis = savedInstanceState.getInt(PREPARE_VISIBILITY_KEY);
            getView().setPrepareVisibility(prepareVis);

            int startVis = savedInstanceState.getInt(START_VISIBILITY_KEY);
            getView().setStartVisibility(startVis);

            int scoresVis = savedInstanceState.getInt(SCORES_VISIBILITY_KEY);
            getView().setScoresVisibility(scoresVis);

            int challengeVis = savedInstanceState.getInt(CHALLENGE_VISIBILITY_KEY);
            getView().setChallengeVisibility(challengeVis);

            String challenge = savedInstanceState.getString(CHALLENGE_KEY);
            getView().setChallenge(challenge);

            int authorVis = savedInstanceState.getInt(AUTHOR_VISIBILITY_KEY);
            getView().setAuthorVisibility(authorVis);

            String author = savedInstanceState.getString(AUTHOR_KEY);
            getView().setAuthor(author);

            int nochallengeVis = savedInstanceState.getInt(NOCHALLENGE_VISIBILITY_KEY);
            getView().setNoChallengeVisibility(nochallengeVis);
        }

        // Runs on both paths: setActivePlayer and setTime need teamList and gameTimer, which each
        // branch has just set.
        this.soundsProvider = new SoundsProviderImpl(this.getView().getContext());
        setActivePlayer();
        setTime();
        this.dialogsFactory = new DialogsFactory(this.getView().getFm());
    }

    public void onCreate() {
        initBannerAd();
    }

    private void initBannerAd() {
        this.getView().initBannerAd();
    }

    /**
     * Returns (team name, player name) when the first team has players, otherwise ("", team name).
     * The empty first element is how setActivePlayer tells the two shapes apart. teamList must not
     * be empty.
     */
    private Pair<String, String> getActivePlayer() {
        Team firstTeam = teamList.get(0);
        List<Player> playerList = firstTeam.getPlayerList();
        if (playerList.size() == 0) {
            return new Pair<>("", firstTeam.getName());
        } else {
            return new Pair<>(firstTeam.getName(), playerList.get(0).getName());
        }
    }

    private void setActivePlayer() {
        Pair<String, String> activePlayer = getActivePlayer();
        String teamName = activePlayer.first;
        String playerName = activePlayer.second;
        String activePlayerName;

        // For team "Red" with first player "Ann", the label is team_player_indication formatted
        // with both names. A team with no players shows just "Red". In both cases the no-challenge
        // view gets the second element.
        if (TextUtils.isEmpty(teamName)) {
            activePlayerName = playerName;
        } else {
            Context context = this.getView().getContext();
            activePlayerName = context.getString(R.string.team_player_indication, teamName, playerName);
        }

        getView().setActivePlayer(activePlayerName);
        getView().setNoChallenge(playerName);
    }

    /**
     * A running timer starts ticking again; otherwise handleMissedDialogs checks for a round that
     * ran out unseen.
     */
    public void onResume() {
        gameTimer.onResume();
        if (gameTimer.isRunning()) {
            gameTimer.start();
        } else {
            handleMissedDialogs();
        }
    }

    /**
     * Saves the timer's remaining time and running flag, every panel visibility and both challenge
     * strings, under the keys onViewCreated reads.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(TEAM_LIST_KEY, teamList);
        outState.putInt(GAME_TIMER_TIME_KEY, gameTimer.getTime());
        outState.putBoolean(GAME_TIMER_ISRUNNING_KEY, gameTimer.isRunning());

        outState.putInt(PREPARE_VISIBILITY_KEY, getView().getPrepareVisibility());
        outState.putInt(START_VISIBILITY_KEY, getView().getStartVisibility());
        outState.putInt(SCORES_VISIBILITY_KEY, getView().getScoresVisibility());
        outState.putInt(CHALLENGE_VISIBILITY_KEY, getView().getChallengeVisibility());
        outState.putInt(AUTHOR_VISIBILITY_KEY, getView().getAuthorVisibility());
        outState.putInt(NOCHALLENGE_VISIBILITY_KEY, getView().getNoChallengeVisibility());
        outState.putString(CHALLENGE_KEY, getView().getChallenge());
        outState.putString(AUTHOR_KEY, getView().getAuthor());
    }

    /**
     * Takes one random entry from the database and uses ChallengeUtils to split it into challenge
     * text and author. It then switches to the ready state: challenge and author shown, the
     * placeholder hidden but still taking space (INVISIBLE), prepare and scores removed, and start
     * shown.
     */
    public void onPrepareClicked() {
        String challenge = getDatabase().getRandomChallenge();
        String challengeText = ChallengeUtils.getChallenge(challenge);
        String author = ChallengeUtils.getAuthor(challenge);

        getView().setChallengeVisibility(View.VISIBLE);
        getView().setAuthorVisibility(View.VISIBLE);
        getView().setChallenge(challengeText);
        getView().setAuthor(author);

        getView().setNoChallengeVisibility(View.INVISIBLE);
        getView().setPrepareVisibility(View.GONE);
        getView().setScoresVisibility(View.GONE);
        getView().setStartVisibility(View.VISIBLE);

    }

    /**
     * Fetched on each call through getInstance with the view's context instead of being kept in a
     * field.
     */
    private DataBaseHelper getDatabase() {
        Context context = this.getView().getContext();
        return DataBaseHelper.getInstance(context);

    }

    /**
     * Start becomes INVISIBLE, keeping its space, while scores is removed. After the start sound,
     * the timer drives onTick and onFinish.
     */
    public void onStartClicked() {
        getView().setStartVisibility(View.INVISIBLE);
        getView().setScoresVisibility(View.GONE);
        this.soundsProvider.playStartRoundSound();
        this.gameTimer.start();

    }

    /**
     * Each tick redraws the clock. On finish the final clock image is drawn, the end sound plays
     * and the finish-round dialog opens.
     */
    private final GameTimer.GameTimerView gameTimerView = new GameTimer.GameTimerView() {
        @Override
        public void onTick() {
            setTime();
        }

        @Override
        public void onFinish() {
            setTime();
            soundsProvider.playFinishRoundSound();
            dialogsFactory.showFinishRoundDialog();
        }
    };

    /**
     * ClockImagePicker turns the remaining time into an image id, and the view receives that id
     * rather than the number.
     */
    private void setTime() {
        int id = ClockImagePicker.pick(gameTimer.getTime());
        this.getView().setTime(id);
    }

    public void onDestroy() {
        super.onDestroy();
        this.gameTimer.onDestroy();
        this.soundsProvider.onDestroy();
    }

    /**
     * Scores the current player first. If that point makes a winner, the round dialog is
     * dismissed, the finish-game dialog names the winning team, and timer and turn stay as they
     * are. Otherwise the negative path runs, so both answers advance play and only the positive
     * one adds a point.
     */
    public void onFinishRoundPositiveClicked(DialogFragment fragment) {
        TeamDataFactory.addPointToCurrentPlayer(teamList);
        if (TeamDataFactory.playerWon(teamList)) {
            String teamNameWon = TeamDataFactory.getWinner(teamList);
            fragment.dismiss();
            dialogsFactory.showFinishGameDialog(teamNameWon);
            GameUtils.printGameStatus(teamList);

        } else {
            onFinishRoundNegativeClicked(fragment);
        }

    }

    /**
     * Pre-round layout. Start's visibility is not touched here, so after a round it keeps the
     * INVISIBLE that onStartClicked set.
     */
    private void prepareView() {
        getView().setChallengeVisibility(View.INVISIBLE);
        getView().setAuthorVisibility(View.INVISIBLE);
        getView().setNoChallengeVisibility(View.VISIBLE);
        getView().setPrepareVisibility(View.VISIBLE);
        getView().setScoresVisibility(View.VISIBLE);
    }

    /**
     * Order matters: next changes the list before setActivePlayer reads index 0, and restart comes
     * before setTime so the clock shows the reset time.
     */
    public void onFinishRoundNegativeClicked(DialogFragment fragment) {
        TeamDataFactory.next(teamList);
        gameTimer.restart();
        setTime();
        prepareView();
        setActivePlayer();
        fragment.dismiss();
        GameUtils.printGameStatus(teamList);
    }

    /**
     * Only a clock at 0 with no winner re-shows the round dialog. Once someone has won, no round
     * dialog appears here.
     */
    private void handleMissedDialogs() {
        if (gameTimer.getTime() == 0 && !TeamDataFactory.playerWon(teamList)) {
            dialogsFactory.showFinishRoundDialog();
        }
    }

    /**
     * Pauses the timer while the screen is hidden; onResume starts it again if it was running.
     */
    public void onPause() {
        super.onPause();
        gameTimer.onPause();
    }

    public void onFinishGameScoresClicked() {
        dialogsFactory.showScoresDialog(teamList);
    }

    /**
     * Play again closes the finish-game dialog, returns to setup and then shows an interstitial.
     */
    public void onFinishGameAgainClicked(DialogFragment fragment) {
        fragment.dismiss();
        getView().navigateBack();
        getView().showInterstitial();
    }

    /**
     * Asks for confirmation with the main-screen tag, which onAreYouSurePositiveClicked reads.
     */
    public void onFinishGameBackPressed() {
        dialogsFactory.showAreYouSureDialog(DialogUtils.TAG_NAVIGATOR_TO_MAIN);
    }

    public void onScoresBackClicked(DialogFragment fragment) {
        fragment.dismiss();
    }

    public void onScoresClicked() {
        dialogsFactory.showScoresDialog(teamList);
    }

    public void onBackPressed() {
        dialogsFactory.showAreYouSureDialog(DialogUtils.TAG_NAVIGATOR_TO_CREATE);
    }

    public void onAreYouSurePositiveClicked(DialogFragment fragment, String tag) {
        // The tag names the target. TAG_NAVIGATOR_TO_CREATE comes from onBackPressed and returns
        // to setup. Any other tag, as from onFinishGameBackPressed, also closes the finish-game
        // dialog and goes to the main screen. Both paths show an interstitial.
        if (tag.equals(DialogUtils.TAG_NAVIGATOR_TO_CREATE)) {
            fragment.dismiss();
            getView().navigateBack();
            getView().showInterstitial();
        } else {
            fragment.dismiss();
            dialogsFactory.dismissFinishGameDialog();
            getView().navigateToMain();
            getView().showInterstitial();
        }
    }

    public void onAreYouSureNegativeClicked(DialogFragment fragment) {
        fragment.dismiss();
    }
}
