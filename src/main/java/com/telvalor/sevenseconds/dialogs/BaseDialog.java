package com.telvalor.sevenseconds.dialogs;

import android.app.DialogFragment;

/**
 * Every dialog is shown through DialogUtils.Builder, which keeps one of each tag on screen.
 */
public abstract class BaseDialog extends DialogFragment {
  protected abstract String getDialogTag();
}
