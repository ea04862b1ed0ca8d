/*
 * Base activity that ties a screen to a presenter and forwards the activity lifecycle to it. The
 * theme is applied before the superclass sets up, the screen is kept awake, and the presenter
 * comes once from the subclass's createPresenter. onPostCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy then call that presenter. The activity also serves as its own
 * view contract, returning itself as context and activity.
 */
package com.telvalor.sevenseconds.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvalor.sevenseconds.settings.ThemeUtils;

public abstract class BaseActivity<V extends BaseActivityView, P extends BasePresenter<V>>
    extends AppCompatActivity implements BaseActivityView {
  private P presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so whatever ThemeUtils changes is in place before the superclass
    // or subclass inflates any views.
    setupTheme();
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Every later lifecycle callback dereferences the presenter, so createPresenter must not
    // return null.
    obtainPresenter();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Called from onPostCreate so the subclass's onCreate, and any state restore, have finished
    // before the presenter sees the view.
    onViewCreated(savedInstanceState);
  }

  private void obtainPresenter() {
    // The null check keeps one presenter per activity instance even if this is reached again.
    if (presenter == null) presenter =
        createPresenter();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  public abstract P createPresenter();

  private void onViewCreated(Bundle savedInstanceState) {
    presenter.onViewCreated(savedInstanceState);
  }

  private void setupTheme() {
    ThemeUtils.getInstance()
        .onActivityCreate(this);
  }

  @Override public void showMessage(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public Activity getActivity() {
    return this;
  }

  public P getPresenter() {
    return presenter;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    getPresenter().onDestroy();
  }

  @Override public ViewGroup getParentView() {
    // android.R.id.content is the framework container that holds the activity's own layout.
    final ViewGroup parentViewGroup = findViewById(android.R.id.content);
    if (parentViewGroup == null) {
      throw new RuntimeException("No id for parent view");
    }
    return parentViewGroup;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getPresenter().onSaveInstanceState(outState);
  }

  @Override protected void onPause() {
    super.onPause();
    getPresenter().onPause();
  }
}
