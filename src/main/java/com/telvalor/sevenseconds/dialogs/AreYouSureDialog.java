/*
 * Yes/no confirmation dialog that reports each answer to a host implementing AreYouSureDialogView,
 * passing itself so the host can dismiss it. A positive answer also carries a navigation tag,
 * which tells the host where to go.
 */
package com.telvalor.sevenseconds.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvalor.sevenseconds.R;

public class AreYouSureDialog extends GameDialog {
  public static AreYouSureDialog newInstance() {
    return new AreYouSureDialog();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_are_you_sure, container, false);
    final Bundle arguments = getArguments();
    // Falls back to TAG_NAVIGATOR_TO_MAIN only when there are no arguments. Shown through
    // DialogUtils, the arguments always exist and hold whatever tag was passed to setTag. For
    // example, showAreYouSureDialog(TAG_NAVIGATOR_TO_CREATE) yields TAG_NAVIGATOR_TO_CREATE.
    final String fmTag = arguments != null ? arguments.getString(DialogUtils.TAG_NAVIGATOR)
        : DialogUtils.TAG_NAVIGATOR_TO_MAIN;
    view.findViewById(R.id.positive).setOnClickListener(v -> {
      ((AreYouSureDialogView) getActivity()).onAreYouSurePositiveClicked(this, fmTag);
    });
    view.findViewById(R.id.negative).setOnClickListener(v -> {
      ((AreYouSureDialogView) getActivity()).onAreYouSureNegativeClicked(this);
    });
    return view;
  }

  @Override protected String getDialogTag() {
    return "AreYouSureDialog";
  }

  /**
   * Host callbacks. Only the positive path receives the navigation tag.
   */
  public interface AreYouSureDialogView {
    void onAreYouSurePositiveClicked(DialogFragment dialog, String fmTag);

    void onAreYouSureNegativeClicked(DialogFragment dialog);
  }
}
