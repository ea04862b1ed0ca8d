/*
 * Screen for building teams and adding players to them before a game, backed by
 * CreateTeamActivityPresenter. It relays input from three sources to the presenter: its own add
 * and play buttons, results from AddTeamDialog and AddPlayerDialog, and row actions from
 * TeamAdapter, which reaches it through TeamAdapterView. The presenter calls back into
 * initRecyclerView, notifyDataSetChanged and toGameActivity. Its state goes into the
 * instance-state bundle and comes back through onCreate after a recreation.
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
import com.telvalor.sevenseconds.adapter.TeamAdapter;
import com.telvalor.sevenseconds.ads.interstitial.Interstitial;
import com.telvalor.sevenseconds.base.BaseActivity;
import com.telvalor.sevenseconds.dialogs.AddPlayerDialog;
import com.telvalor.sevenseconds.dialogs.AddTeamDialog;
import com.telvalor.sevenseconds.exception.EmptyTeamException;
import com.telvalor.sevenseconds.exception.NotEnoughTeamException;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.presenter.CreateTeamActivityPresenter;
import com.telvalor.sevenseconds.mvp.view.CreateTeamActivityView;
import com.telvalor.sevenseconds.navigation.Navigator;
import com.telvalor.sevenseconds.utils.CreateGameValidator;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamActivity extends BaseActivity<CreateTeamActivityView, CreateTeamActivityPresenter> implements CreateTeamActivityView, AddTeamDialog.AddTeamDialogFragmentView, AddPlayerDialog.AddPlayerDialogFragmentView, TeamAdapter.TeamAdapterView {
	/**
	 * Extra key for the team list; GameActivity uses the same string for its own private list
	 * extra.
	 */
	public static final String TEAM_LIST_TAG = "TEAM_LIST_TAG";
	private TeamAdapter teamAdapter;

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, CreateTeamActivity.class);
	}

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @param teamList list of teams used as information for activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context, ArrayList<Team> teamList) {
		Intent intent = new Intent(context, CreateTeamActivity.class);
		intent.putExtra(TEAM_LIST_TAG, teamList);
		return intent;
	}

	/**
	 * Button with add team feature
	 */
	private View.OnClickListener addTeam = v -> getPresenter().onAddTeamClickListener();

	/**
	 * Button which navigating to game activity
	 */
	private View.OnClickListener play = v -> {
		// Each validation failure from the presenter shows its own message.
		try {
			getPresenter().onPlayClickListener();
		} catch (EmptyTeamException e) {
			showMessage(getString(R.string.empty_team));
		} catch (NotEnoughTeamException e) {
			// The minimum team count is passed as the format argument of the message.
			showMessage(getString(R.string.not_enought_team, CreateGameValidator.MIN_TEAMS));
		}
	};

	/**
	 * Initialised in onCreate and shown after the main screen is opened on back.
	 */
	private Interstitial interstitial = new Interstitial();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create_team);

		findViewById(R.id.addTeam).setOnClickListener(addTeam);
		findViewById(R.id.play).setOnClickListener(play);

		// savedInstanceState is null on a first launch and holds what onSaveInstanceState stored
		// after a recreation; the launch intent may carry a list under TEAM_LIST_TAG.
		getPresenter().onCreate(savedInstanceState, getIntent());

		interstitial.init(this);
	}

	@Override
	public CreateTeamActivityPresenter createPresenter() {
		return new CreateTeamActivityPresenter(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; this opens the main screen, then shows the
		// interstitial.
		Navigator.toMainActivity(this);
		interstitial.showAd(this);
	}

	@Override
	public void initRecyclerView(List<Team> teamList) {
		RecyclerView recyclerView = findViewById(R.id.recyclerView);

		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// This activity is passed as the adapter's TeamAdapterView, so row actions come back
		// through the callback methods this class implements and go on to the presenter.
		teamAdapter = new TeamAdapter(teamList, this);

		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		recyclerView.setAdapter(teamAdapter);
	}

	@Override
	public void initBannerAd() {
	}

	@Override
	public void notifyDataSetChanged() {
		// Valid only after initRecyclerView has created the adapter.
		teamAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPlayerAdded(String playerName, int id) {
		// Unlike CreateGameActivity, the id returned by AddPlayerDialog is forwarded to the
		// presenter together with the name.
		getPresenter().onPlayerAdded(playerName, id);
	}

	@Override
	public void onAddPlayerClicked(int teamId) {
		getPresenter().onAddPlayerClicked(teamId);
	}

	@Override
	public void onChangeTeamClicked(String teamName, int teamId) {
		getPresenter().onChangeTeamClicked(teamName, teamId);
	}

	@Override
	public void onChangeGroupNameClicked(int id) {
		getPresenter().onChangeGroupNameClicked(id);
	}

	@Override
	public void onAddTeamClicked(String teamName) {
		getPresenter().onAddTeamClicked(teamName);
	}

	@Override
	public void toGameActivity(ArrayList<Team> teamList) {
		// Same return-intent scheme as CreateGameActivity: the intent built here reopens this
		// screen with the team list when GameActivity navigates back.
		Navigator.toGameActivity(this, teamList, getCallingIntent(this, teamList));
	}

	@Override
	public FragmentManager getFm() {
		return getFragmentManager();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The presenter writes its state into outState before the framework saves the rest;
		// onCreate later hands this bundle back to the presenter.
		getPresenter().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
}
