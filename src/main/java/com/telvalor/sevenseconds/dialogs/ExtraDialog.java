/*
 * Extras screen that offers a rewarded video, liking and sharing the app, liking the developer
 * page, and downloading another app. It also shows how many challenges are available. Clicks open
 * outside pages through RateMyApp and record the action in ExtraStorage. Each onResume re-reads
 * those flags, dims buttons already used, and posts an EventBus request about rewarded video
 * availability. Bus events switch the video button on or off, and a reward event refreshes the
 * count. Registration on the bus spans from onCreateView to onDestroyView, so events are handled
 * only while the view exists.
 */
package com.telvalor.sevenseconds.dialogs;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telvalor.ratemyapp.CustomizableParameters;
import com.telvalor.ratemyapp.RateMyApp;
import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoAvailableEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoDemandAvailabilityEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoNotAvailableEvent;
import com.telvalor.sevenseconds.eventbus.events.RewardedVideoOnRewardEvent;
import com.telvalor.sevenseconds.localstorage.DataBaseHelper;
import com.telvalor.sevenseconds.localstorage.SharedPreferencesStorage;
import com.telvalor.sevenseconds.settings.ExtraStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExtraDialog extends BaseDialog {

  /**
   * Kept so the init methods and event handlers, which run after onCreateView, can find child
   * views and a context.
   */
  private View view;
  /**
   * Kept for the availability event handlers, which toggle it.
   */
  private View watchVideo;

  public static ExtraDialog newInstance() {
    return new ExtraDialog();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.dialog_settings_extra, container, false);
    // Paired with the unregister in onDestroyView, so each view lifetime has one registration.
    EventBus.getDefault().register(this);
    final ExtraStorage storage = new SharedPreferencesStorage(view.getContext());
    watchVideo = view.findViewById(R.id.watchVideo);
    // Throws ClassCastException if the host activity does not implement ExtraActionListener.
    watchVideo.setOnClickListener(v -> {
      ((ExtraActionListener) getActivity()).onWatchVideoClicked();
    });

    view.findViewById(R.id.like7sc).setOnClickListener(v -> {
      RateMyApp.openFanpage(view.getContext(), RateMyApp.FANPAGE_TYPE.APP);
      storage.setActionClicked(ExtraStorage.LIKE_7SC);
    });

    view.findViewById(R.id.share7sc).setOnClickListener(v -> {
      RateMyApp.shareApp(view.getContext());
      storage.setActionClicked(ExtraStorage.SHARE_7SC);
    });

    view.findViewById(R.id.likeBdg).setOnClickListener(v -> {
      RateMyApp.openFanpage(view.getContext(), RateMyApp.FANPAGE_TYPE.DEVELOPER);
      storage.setActionClicked(ExtraStorage.LIKE_BDG);
    });

    view.findViewById(R.id.downloadSlowko).setOnClickListener(v -> {
      // Records nothing. This button's state comes from the package check on each resume.
      RateMyApp.downloadApp(view.getContext(), CustomizableParameters.SLOWKO_PACKAGE);
    });

    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so buttons whose action opened another app show as used when the user
    // returns.
    init();
  }

  private void init() {
    initWatchVideo();
    initLike7sc();
    initShare7sc();
    initLikeBdg();
    initSlowko();
    initText();
  }

  public void initWatchVideo() {
    // The handlers below react to the available and not-available events that follow.
    EventBus.getDefault().post(new RewardedVideoDemandAvailabilityEvent());
  }

  private void initLike7sc() {
    final ExtraStorage storage = new SharedPreferencesStorage(view.getContext());
    // A stored flag can only dim a button. Nothing here reactivates the like, share or developer
    // buttons.
    boolean like7SC = storage.getActionClicked(ExtraStorage.LIKE_7SC);
    if (like7SC) {
      View like7scView = view.findViewById(R.id.like7sc);
      setInactive(like7scView);
    }
  }

  private void initShare7sc() {
    final ExtraStorage storage = new SharedPreferencesStorage(view.getContext());
    boolean share7SC = storage.getActionClicked(ExtraStorage.SHARE_7SC);
    if (share7SC) {
      View share7scView = view.findViewById(R.id.share7sc);
      setInactive(share7scView);
    }
  }

  private void initLikeBdg() {
    final ExtraStorage storage = new SharedPreferencesStorage(view.getContext());
    boolean likeBDG = storage.getActionClicked(ExtraStorage.LIKE_BDG);
    if (likeBDG) {
      View likeBdgView = view.findViewById(R.id.likeBdg);
      setInactive(likeBdgView);
    }
  }

  private void initSlowko() {
    final ExtraStorage storage = new SharedPreferencesStorage(view.getContext());
    // Unlike the click flags, this value is recomputed each time, so after an uninstall false is
    // written back.
    boolean slowkoInstalled = isSlowkoInstalled();
    if (slowkoInstalled) {
      View downloadSlowkoView = view.findViewById(R.id.downloadSlowko);
      setInactive(downloadSlowkoView);
    }
    storage.setActionClicked(ExtraStorage.SLOWKO_INSTALLED, slowkoInstalled);
  }

  // Asks the package manager whether the other app is installed.
  private boolean isSlowkoInstalled() {
    boolean app_installed;
    try {
      // Flags 0 asks for no extra package details. The call throws NameNotFoundException when the
      // package is absent.
      view.getContext().getPackageManager().getPackageInfo(CustomizableParameters.SLOWKO_PACKAGE, 0);
      app_installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;
  }

  private void setInactive(View button) {
    // Must run after the click listeners are attached, because setOnClickListener makes a view
    // clickable again. init runs in onResume, after onCreateView, so the order holds.
    button.setAlpha(0.5f);
    button.setClickable(false);
  }

  private void setActive(View button) {
    // Used only for the video button, when a video becomes available.
    button.setAlpha(1f);
    button.setClickable(true);
  }

  private void initText() {
    // Two database counts fill the two placeholders, for example 12 and 40 for 12 of 40
    // challenges.
    int availableAmount =
        DataBaseHelper.getInstance(view.getContext()).getAvailableChallengesAmount();
    int allAmount = DataBaseHelper.getInstance(view.getContext()).getAllChallengesAmount();
    TextView availableChallengesTextView = view.findViewById(R.id.availableChallenges);
    availableChallengesTextView.setText(
        getString(R.string.available_challenges_amount, availableAmount, allAmount));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override protected String getDialogTag() {
    return "ExtraDialog";
  }

  @Subscribe public void onRewardedVideoOnRewardEvent(RewardedVideoOnRewardEvent event) {
    // event.getmChallenges() fills the message placeholder, and the count is then re-read so the
    // new total shows.
    Toast.makeText(view.getContext(),
        getString(R.string.rewarded_video_reward__message, event.getmChallenges()),
        Toast.LENGTH_SHORT).show();
    initText();
  }

  @Subscribe public void onRewardedVideoNotAvailableEvent(RewardedVideoNotAvailableEvent event) {
    setInactive(watchVideo);
  }

  @Subscribe public void onRewardedVideoAvailableEvent(RewardedVideoAvailableEvent event) {
    setActive(watchVideo);
  }

  /**
   * Host callback. The video itself is handled by the activity, not the dialog.
   */
  public interface ExtraActionListener {
    void onWatchVideoClicked();
  }
}
