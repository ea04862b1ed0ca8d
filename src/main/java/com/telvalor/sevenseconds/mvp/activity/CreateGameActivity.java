/*
 * Screen where players are added before a game, backed by CreateGameActivityPresenter. Clicks on
 * the add and play buttons and names returned from AddPlayerDialog go to the presenter, which
 * calls back into initRecyclerView, notifyDataSetChanged and toGameActivity. The list, of Team
 * entries, is shown by a PlayerAdapter in a grid. When play starts, an intent that reopens this
 * screen with the current list goes to the game screen as its way back.
 */
package com.telvalor.sevenseconds.mvp.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.adapter.PlayerAdapter;
import com.telvalor.sevenseconds.ads.interstitial.Interstitial;
import com.telvalor.sevenseconds.base.BaseActivity;
import com.telvalor.sevenseconds.dialogs.AddPlayerDialog;
import com.telvalor.sevenseconds.exception.NotEnoughTeamException;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.presenter.CreateGameActivityPresenter;
import com.telvalor.sevenseconds.mvp.view.CreateGameActivityView;
import com.telvalor.sevenseconds.navigation.Navigator;
import com.telvalor.sevenseconds.utils.CreateGameValidator;

import java.util.ArrayList;
import java.util.List;

public class CreateGameActivity extends BaseActivity<CreateGameActivityView, CreateGameActivityPresenter> implements CreateGameActivityView, AddPlayerDialog.AddPlayerDialogFragmentView {
	/**
	 * Extra key under which getCallingIntent stores the list; the presenter receives the whole
	 * launch intent in onCreate.
	 */
	public static final String PLAYER_LIST_TAG = "PLAYER_LIST_TAG";

	private PlayerAdapter playerAdapter;

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, CreateGameActivity.class);
	}

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @param playerList list of players used as information for activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context, ArrayList<Team> playerList) {
		Intent intent = new Intent(context, CreateGameActivity.class);
		intent.putExtra(PLAYER_LIST_TAG, playerList);
		return intent;
	}

	/**
	 * Button with add player feature
	 */
	private View.OnClickListener addPlayer = v -> getPresenter().onAddPlayerClickListener();

	/**
	 * Button which navigating to game activity
	 */
	private View.OnClickListener play = v -> {
		try {
			getPresenter().onPlayClickListener();
		} catch (NotEnoughTeamException e) {
			// The minimum team count is formatted into the message, so it tracks the value
			// CreateGameValidator uses; the screen stays open after a failed check.
			showMessage(getString(R.string.not_enought_player, CreateGameValidator.MIN_TEAMS));
		}
	};

	/**
	 * Initialised in onCreate and shown only when leaving through the back button.
	 */
	private Interstitial interstitial = new Interstitial();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create_game);

		findViewById(R.id.addPlayer).setOnClickListener(addPlayer);
		findViewById(R.id.play).setOnClickListener(play);

		// Runs after both button listeners are set and receives the saved state plus the launch
		// intent, which may carry a list from getCallingIntent.
		getPresenter().onCreate(savedInstanceState, getIntent());

		interstitial.init(this);
	}

	@Override
	public CreateGameActivityPresenter createPresenter() {
		return new CreateGameActivityPresenter(this);
	}

	@Override
	public void initRecyclerView(List<Team> teamList) {
		RecyclerView recyclerView = findViewById(R.id.recyclerView);

		// Two columns, scrolling vertically.
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// The adapter is created only here, so initRecyclerView must run before
		// notifyDataSetChanged is called.
		playerAdapter = new PlayerAdapter(teamList);

		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		recyclerView.setAdapter(playerAdapter);
	}

	@Override
	public void initBannerAd() {
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so this method does not finish the activity itself;
		// it opens the main screen and then shows the interstitial.
		Navigator.toMainActivity(this);
		interstitial.showAd(this);
	}

	@Override
	public void notifyDataSetChanged() {
		playerAdapter.notifyDataSetChanged();
	}

	@Override
	public FragmentManager getFm() {
		// Returns the framework android.app FragmentManager rather than an AndroidX one.
		return getFragmentManager();
	}

	@Override
	public void onPlayerAdded(String playerName, int id) {
		// The id from the dialog is dropped; on this screen only the name reaches the presenter.
		getPresenter().onPlayerAdded(playerName);
	}

	@Override
	public void toGameActivity(ArrayList<Team> teamList) {
		// The intent from getCallingIntent(this, teamList) is passed on as the return intent,
		// which GameActivity.navigateBack starts to come back here with the same list.
		Navigator.toGameActivity(this, teamList, getCallingIntent(this, teamList));
	}
}
