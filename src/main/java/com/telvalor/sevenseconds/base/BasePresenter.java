/*
 * Presenter base that holds its view weakly, so it does not keep a finished activity alive. Its
 * lifecycle hooks are empty defaults.
 */
package com.telvalor.sevenseconds.base;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends BaseActivityView> {

  private final WeakReference<T> view;

  public BasePresenter(T view) {
    this.view = new WeakReference<>(view);
  }

  public T getView() {
    // Returns null once the view has been garbage collected, so callers must check.
    return view.get();
  }

  public void onViewCreated(Bundle savedInstanceState) {
    // Every view creation ends in onboarding, which subclasses can override.
    onboarding();
  }

  public void onboarding() {

  }

  public void onSaveInstanceState(Bundle outState) {

  }

  public void onResume() {

  }

  public void onDestroy() {

  }

  public void onPause() {

  }
}
