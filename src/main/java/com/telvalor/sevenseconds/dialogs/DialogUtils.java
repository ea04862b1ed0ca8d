/*
 * Holds the navigation tag key and values that dialogs share, plus a builder that shows or removes
 * a BaseDialog through a FragmentManager. show removes any fragment already registered under the
 * dialog's tag, so only one copy is displayed. It then writes the navigation tag into the dialog's
 * arguments and shows the dialog under that same tag.
 */
package com.telvalor.sevenseconds.dialogs;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

public class DialogUtils {
  /**
   * Package-private key under which the navigation tag travels in dialog arguments.
   */
  static final String TAG_NAVIGATOR = "TAG_NAVIGATOR";
  public static final String TAG_NAVIGATOR_TO_MAIN = "TAG_NAVIGATOR_TO_MAIN";
  public static final String TAG_NAVIGATOR_TO_CREATE = "TAG_NAVIGATOR_TO_CREATE";

  static class Builder {
    private FragmentManager fm;
    private BaseDialog dlg;
    /**
     * Dialogs are cancelable unless the caller says otherwise.
     */
    private boolean cancelable = true;
    private String tag;

    Builder setFm(FragmentManager fm) {
      this.fm = fm;
      return this;
    }

    Builder setDialog(BaseDialog dlg) {
      this.dlg = dlg;
      return this;
    }

    Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    void show() {
      // setFm and setDialog must be called before show or dismiss.
      FragmentTransaction ft = fm.beginTransaction();
      Fragment dialog = fm.findFragmentByTag(dlg.getDialogTag());
      if (dialog != null) {
        // The removal is committed in its own transaction, and a new one is started because a
        // committed transaction cannot be reused.
        ft.remove(dialog).commit();
        ft = fm.beginTransaction();
      }
      dlg.setCancelable(cancelable);
      Bundle args = dlg.getArguments();
      if (args == null) {
        args = new Bundle();
      }
      // The tag is written even when setTag was never called, in which case it is null.
      args.putString(DialogUtils.TAG_NAVIGATOR, tag);
      dlg.setArguments(args);
      dlg.show(ft, dlg.getDialogTag());
    }

    void dismiss() {
      FragmentTransaction ft = fm.beginTransaction();
      // The lookup uses the tag, so any instance of the same dialog class finds the copy currently
      // showing.
      Fragment dialog = fm.findFragmentByTag(dlg.getDialogTag());
      if (dialog != null) {
        ft.remove(dialog).commit();
      }
    }
  }
}
