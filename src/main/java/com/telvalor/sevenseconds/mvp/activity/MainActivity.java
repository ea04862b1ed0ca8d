/*
 * Home screen that leads to the game modes, the tutorial and the rewarded-video flow, with most
 * choices forwarded to MainActivityPresenter. onCreate prepares the challenge database, starts the
 * rewarded video service, wires the buttons, sets up any holiday character and requests a rewarded
 * ad. RewardedVideoNew reports through the AdMobRewardedVideoCallback methods, which toggle the
 * fairy button and post a reward event. While registered on the default EventBus, the activity
 * also receives rewarded-video events and hands them to the presenter. The settings, theme and
 * extra dialogs report back through listener methods that also forward to the presenter.
 */
package com.telvalor.sevenseconds.mvp.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.ads.rewardedvideo.AdMobRewardedVideoCallback;
import com.telvalor.sevenseconds.ads.rewardedvideo.RewardedVideoManager;
import com.telvalor.sevenseconds.ads.rewardedvideo.RewardedVideoNew;
import com.telvalor.sevenseconds.base.BaseActivity;
import com.telvalor.sevenseconds.dialogs.ExtraDialog;
import com.telvalor.sevenseconds.dialogs.SettingsDialog;
import com.telvalor.sevenseconds.dialogs.ThemeDialog;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoAvailableEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoNotAvailableEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoOnRewardEvent;
import com.telvalor.sevenseconds.localstorage.DataBaseHelper;
import com.telvalor.sevenseconds.localstorage.SharedPreferencesStorage;
import com.telvalor.sevenseconds.mvp.presenter.MainActivityPresenter;
import com.telvalor.sevenseconds.mvp.view.MainActivityView;
import com.telvalor.sevenseconds.navigation.Navigator;
import com.telvalor.sevenseconds.settings.ExtraStorage;
import com.telvalor.sevenseconds.specialedition.SpecialEditionValidator;
import com.telvalor.sevenseconds.specialedition.characters.SpecialCharacterActions;
import com.telvalor.sevenseconds.specialedition.characters.easterbunny.EasterBunny;
import com.telvalor.sevenseconds.specialedition.characters.santaclaus.SantaClaus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<MainActivityView, MainActivityPresenter> implements MainActivityView, SettingsDialog.SettingsActionListener, ThemeDialog.ThemeActionsListener, ExtraDialog.ExtraActionListener, AdMobRewardedVideoCallback {

	private RewardedVideoNew rewardedVideoNew = new RewardedVideoNew();

	/**
	 * Assigned only at the end of onCreate, which is why onReward checks it for null.
	 */
	private ExtraStorage extraStorage;

	/**
	 * Stays null unless getSpecialEditionType returns CHRISTMASS or EASTER, hence the null check
	 * in onDestroy.
	 */
	private SpecialCharacterActions specialCharacter;

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, MainActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// copies the challenge database from the assets before anything queries it
		DataBaseHelper.getInstance(getApplicationContext()).init();

		// starting service to handle rewarded video
		Navigator.toRewardedVideoService(this);

		findViewById(R.id.painting).setOnClickListener(v -> getPresenter().onPaintingClick());

		// The fairy asks for confirmation before any ad is shown.
		findViewById(R.id.fairy).setOnClickListener(v -> onWatchVideoClicked());
		// The clock and the classicVersion button trigger the same presenter action.
		findViewById(R.id.clock).setOnClickListener(v -> getPresenter().onClassicVersionClickListener());
		findViewById(R.id.classicVersion).setOnClickListener(v -> getPresenter().onClassicVersionClickListener());
		findViewById(R.id.teamMainButton).setOnClickListener(v -> getPresenter().onTeamClickListener());
		findViewById(R.id.bookshelf).setOnClickListener(v -> getPresenter().onTutorialClickListener());

		initConsent();
		initSpecialCharacter();

		// The first ad is requested here; the fairy is made visible when onLoaded fires.
		rewardedVideoNew.loadAd(this);
		rewardedVideoNew.setCallback(this);
		extraStorage = new SharedPreferencesStorage(this);
	}

	@Override
	public MainActivityPresenter createPresenter() {
		return new MainActivityPresenter(this);
	}

	@Override
	public void onChangeColorClicked() {
		getPresenter().onChangeColorClicked();
	}

	@Override
	public void onUnlockChallengesClicked() {
		getPresenter().onUnlockChallengesClicked();
	}

	@Override
	public void onRate7SecondChallengeClicked() {
		getPresenter().onRate7SecondChallengeClicked();
	}

	@Override
	public void onMoreGamesClicked() {
		getPresenter().onMoreGamesClicked();
	}

	@Override
	public void onThemeChanged(int themeResId) {
		getPresenter().onThemeChanged(themeResId);
	}

	@Override
	public void onWatchVideoClicked() {
		// Accepting calls showRewardedAd; declining only dismisses the dialog.
		new AlertDialog.Builder(this)
				.setMessage(R.string.opt_rewarded_video)
				.setPositiveButton(R.string.opt_rewarded_video_accept, (dialog, which) -> showRewardedAd())
				.setNegativeButton(R.string.opt_rewarded_video_deny, (dialog, which) -> dialog.dismiss())
				.show();
	}

	public void showRewardedAd() {
		rewardedVideoNew.showAd(this);
	}

	@Override
	public void startRewardedVideoService() {
		// Lets the presenter start again the same service that onCreate starts.
		Navigator.toRewardedVideoService(this);
	}

	private void initConsent() {
	}

	/**
	 * The holiday character of today's date, if any, over the main screen.
	 */
	private void initSpecialCharacter() {
		View holder = findViewById(R.id.specialCharacterHolder);
		ImageView image = findViewById(R.id.specialCharacterImage);
		View top = findViewById(R.id.specialCharacterTop);
		// Santa Claus also receives the main layout; any other type leaves specialCharacter null.
		switch (SpecialEditionValidator.getSpecialEditionType()) {
			case SpecialEditionValidator.CHRISTMASS:
				specialCharacter = new SantaClaus(this, holder, image, top, findViewById(R.id.mainLayout));
				break;
			case SpecialEditionValidator.EASTER:
				specialCharacter = new EasterBunny(this, holder, image, top);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (specialCharacter != null)
			specialCharacter.onDestroy();
	}

	@Override
	public void registerEventBus() {
		// Registration is needed for the @Subscribe methods below to receive events; posts made
		// while unregistered are not delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void unregisterEventBus() {
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onRewardedVideoAvailableEvent(RewardedVideoAvailableEvent event) {
		// No threadMode is given, so EventBus delivers on the posting thread.
		getPresenter().onRewardedVideoAvailableEvent();
	}

	@Subscribe
	public void onRewardedVideoNotAvailableEvent(RewardedVideoNotAvailableEvent event) {
		getPresenter().onRewardedVideoNotAvailableEvent();
	}

	@Override
	public void setFairyVisibility(int visibility) {
		// Looks the view up on every call instead of keeping a field.
		findViewById(R.id.fairy).setVisibility(visibility);
	}

	@Subscribe
	public void onRewardedVideoOnRewardEvent(RewardedVideoOnRewardEvent event) {
		getPresenter().onRewardedVideoOnRewardEvent(event);
	}

	@Override
	public void toCreateGameActivity() {
		Navigator.toCreateGameActivity(this);
	}

	@Override
	public void toCreateTeamActivity() {
		Navigator.toCreateTeamActivity(this);
	}

	@Override
	public void toTutorialActivity() {
		Navigator.toTutorialActivity(this);
	}

	@Override
	public FragmentManager getFm() {
		return getFragmentManager();
	}

	@Override
	public void onReward() {
		if (extraStorage != null)
			extraStorage.increaseVideoWatched();
		// The fairy stays hidden until the reload below reports onLoaded.
		setFairyVisibility(View.GONE);
		// This activity is also subscribed to the event, so while registered it reaches the
		// presenter through onRewardedVideoOnRewardEvent.
		EventBus.getDefault().post(new RewardedVideoOnRewardEvent(RewardedVideoManager.REWARD_CHALLENGES_AMOUNT));
		rewardedVideoNew.loadAd(this); // preload next rewarded video ad again
	}

	@Override
	public void onError() {
		// Unlike onReward and onDismiss, no new ad is requested here, so the fairy stays hidden
		// until another load succeeds.
		setFairyVisibility(View.GONE);
	}

	@Override
	public void onDismiss() {
		setFairyVisibility(View.GONE);
		rewardedVideoNew.loadAd(this); // preload next rewarded video ad again
	}

	@Override
	public void onLoaded() {
		// Called when an ad finishes loading; this is where the fairy button reappears.
		setFairyVisibility(View.VISIBLE);
	}

	public void loadForm() {
	}
}
