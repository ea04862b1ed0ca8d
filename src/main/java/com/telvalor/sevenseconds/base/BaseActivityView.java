/*
 * Contract a presenter uses to reach its screen: context, activity, root view and short messages.
 */
package com.telvalor.sevenseconds.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface BaseActivityView {
  Context getContext();

  Activity getActivity();

  ViewGroup getParentView();

  void showMessage(String message);
}
