/*
 * Acts as a passive view for GameActivityPresenter. It binds the challenge, noChallenge, author,
 * activePlayer and clock views and the prepare, scores and start buttons. Its setters and getters
 * for visibility and text let the presenter both drive and read the screen state through those
 * views. Round, game, scores and confirmation dialogs report back here, and each callback goes
 * straight to the presenter. The team list and a return intent arrive as intent extras written by
 * getCallingIntent.
 */
package com.telvalor.sevenseconds.mvp.activity;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.ads.interstitial.Interstitial;
import com.telvalor.sevenseconds.base.BaseActivity;
import com.telvalor.sevenseconds.dialogs.AreYouSureDialog;
import com.telvalor.sevenseconds.dialogs.FinishGameDialog;
import com.telvalor.sevenseconds.dialogs.FinishRoundDialog;
import com.telvalor.sevenseconds.dialogs.ScoresDialog;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.presenter.GameActivityPresenter;
import com.telvalor.sevenseconds.mvp.view.GameActivityView;
import com.telvalor.sevenseconds.navigation.Navigator;

import java.util.ArrayList;

/**
 * Activity representing the game. Based on the previous list of teams handle the flow of game played by players.
 */
public class GameActivity extends BaseActivity<GameActivityView, GameActivityPresenter> implements GameActivityView, FinishRoundDialog.FinishRoundDialogView, FinishGameDialog.FinishGameDialogView, ScoresDialog.ScoresDialogView, AreYouSureDialog.AreYouSureDialogView {
	/**
	 * These keys are private, so the intent must be built with getCallingIntent for getTeamList
	 * and navigateBack to find their extras.
	 */
	private static final String TEAM_LIST_TAG = "TEAM_LIST_TAG";
	private static final String RETURN_INTENT_TAG = "RETURN_INTENT_TAG";

	private TextView challenge;
	private TextView noChallenge;
	private View prepare;
	private View scores;
	private View start;
	private TextView author;
	private TextView activePlayer;
	private ImageView time;

	/**
	 * Initialised in onCreate; shown only when the presenter calls showInterstitial.
	 */
	private Interstitial interstitial = new Interstitial();

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @param returnIntent intent started when navigating back
	 * @param teamList list of teams used as information for activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context, ArrayList<Team> teamList, Intent returnIntent) {
		Intent intent = new Intent(context, GameActivity.class);
		intent.putExtra(TEAM_LIST_TAG, teamList);
		// An Intent is Parcelable, so it is stored as a Parcelable extra that navigateBack reads
		// back with getParcelableExtra.
		intent.putExtra(RETURN_INTENT_TAG, returnIntent);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game);

		// Runs before the view fields below are bound, so presenter code reached from here must
		// not use the view setters or getters.
		getPresenter().onCreate();

		challenge = findViewById(R.id.challenge);
		noChallenge = findViewById(R.id.noChallenge);
		prepare = findViewById(R.id.prepare);
		prepare.setOnClickListener(v -> getPresenter().onPrepareClicked());
		scores = findViewById(R.id.scores);
		scores.setOnClickListener(v -> getPresenter().onScoresClicked());
		start = findViewById(R.id.start);
		start.setOnClickListener(v -> getPresenter().onStartClicked());
		author = findViewById(R.id.author);
		activePlayer = findViewById(R.id.activePlayer);
		time = findViewById(R.id.clock);
		interstitial.init(this);
	}

	@Override
	public GameActivityPresenter createPresenter() {
		return new GameActivityPresenter(this);
	}

	@Override
	public void onBackPressed() {
		// Back is delegated entirely and super.onBackPressed is not called, so the presenter
		// decides whether to leave, for example through navigateBack or navigateToMain.
		getPresenter().onBackPressed();
	}

	@Override
	public ArrayList<Team> getTeamList() {
		// Unchecked cast of the Serializable extra; it returns null if the intent has no list
		// under TEAM_LIST_TAG.
		return (ArrayList<Team>) getIntent().getSerializableExtra(TEAM_LIST_TAG);
	}

	@Override
	public void setChallengeVisibility(int visibility) {
		// Takes View.VISIBLE, View.INVISIBLE or View.GONE; the matching getter returns the current
		// value, so the views themselves hold this state.
		challenge.setVisibility(visibility);
	}

	@Override
	public void setNoChallengeVisibility(int visibility) {
		noChallenge.setVisibility(visibility);
	}

	@Override
	public void setPrepareVisibility(int visibility) {
		prepare.setVisibility(visibility);
	}

	@Override
	public void setScoresVisibility(int visibility) {
		scores.setVisibility(visibility);
	}

	@Override
	public void setStartVisibility(int visibility) {
		start.setVisibility(visibility);
	}

	@Override
	public void setAuthorVisibility(int visibility) {
		author.setVisibility(visibility);
	}

	@Override
	public int getChallengeVisibility() {
		return challenge.getVisibility();
	}

	@Override
	public int getNoChallengeVisibility() {
		return noChallenge.getVisibility();
	}

	@Override
	public int getPrepareVisibility() {
		return prepare.getVisibility();
	}

	@Override
	public int getScoresVisibility() {
		return scores.getVisibility();
	}

	@Override
	public int getStartVisibility() {
		return start.getVisibility();
	}

	@Override
	public int getAuthorVisibility() {
		return author.getVisibility();
	}

	@Override
	public void setActivePlayer(String name) {
		activePlayer.setText(name);
	}

	@Override
	public void setNoChallenge(String challenge) {
		// The challenge text is inserted into the no_challenge string resource as its format
		// argument.
		noChallenge.setText(getString(R.string.no_challenge, challenge));
	}

	@Override
	public void setChallenge(String challenge) {
		this.challenge.setText(challenge);
	}

	@Override
	public void setAuthor(String author) {
		this.author.setText(author);
	}

	@Override
	public void setTime(int pictureId) {
		// pictureId is a drawable resource id shown in the clock image.
		time.setImageResource(pictureId);
	}

	@Override
	public void initBannerAd() {
	}

	@Override
	public FragmentManager getFm() {
		return getFragmentManager();
	}

	@Override
	public void onFinishGameScoresClicked() {
		getPresenter().onFinishGameScoresClicked();
	}

	@Override
	public void onFinishGameAgainClicked(DialogFragment dialogFragment) {
		// Each dialog callback here passes its DialogFragment to the presenter unchanged.
		getPresenter().onFinishGameAgainClicked(dialogFragment);
	}

	@Override
	public void onFinishGameBackPressed() {
		getPresenter().onFinishGameBackPressed();
	}

	@Override
	public void onFinishRoundPositiveClicked(DialogFragment dialogFragment) {
		getPresenter().onFinishRoundPositiveClicked(dialogFragment);
	}

	@Override
	public void onFinishRoundNegativeClicked(DialogFragment dialogFragment) {
		getPresenter().onFinishRoundNegativeClicked(dialogFragment);
	}

	@Override
	public void navigateBack() {
		// Starts the intent the caller stored as its return screen, such as CreateGameActivity
		// reopened with the team list; this activity is not finished here.
		Intent returnIntent = getIntent().getParcelableExtra(RETURN_INTENT_TAG);
		startActivity(returnIntent);
	}

	@Override
	public void navigateToMain() {
		Navigator.toMainActivity(this);
	}

	@Override
	public void onScoresBackClicked(DialogFragment dialogFragment) {
		getPresenter().onScoresBackClicked(dialogFragment);
	}

	@Override
	public void onAreYouSurePositiveClicked(DialogFragment dialogFragment, String tag) {
		// tag is passed through unchanged, so the presenter can tell apart the confirmations it
		// asked for.
		getPresenter().onAreYouSurePositiveClicked(dialogFragment, tag);
	}

	@Override
	public void onAreYouSureNegativeClicked(DialogFragment dialogFragment) {
		getPresenter().onAreYouSureNegativeClicked(dialogFragment);
	}

	@Override
	public String getChallenge() {
		// Reads back the text currently displayed, which the presenter set earlier through
		// setChallenge.
		return challenge.getText().toString();
	}

	@Override
	public String getAuthor() {
		return author.getText().toString();
	}

	@Override
	public void showInterstitial() {
		interstitial.showAd(this);
	}
}
