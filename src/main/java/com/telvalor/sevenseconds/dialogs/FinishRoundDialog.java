/*
 * Yes/no dialog at the end of a round. Both answers go to a host implementing
 * FinishRoundDialogView, along with this dialog so the host can dismiss it. DialogsFactory shows
 * it non-cancelable, so one of these buttons ends it.
 */
package com.telvalor.sevenseconds.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvalor.sevenseconds.R;

public class FinishRoundDialog extends GameDialog {
  public static FinishRoundDialog newInstance() {
    return new FinishRoundDialog();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_finish_round, container, false);
    // Throws ClassCastException if the host activity does not implement FinishRoundDialogView.
    view.findViewById(R.id.positive).setOnClickListener(v -> {
      ((FinishRoundDialogView) getActivity()).onFinishRoundPositiveClicked(this);
    });
    view.findViewById(R.id.negative).setOnClickListener(v -> {
      ((FinishRoundDialogView) getActivity()).onFinishRoundNegativeClicked(this);
    });
    return view;
  }

  @Override protected String getDialogTag() {
    return "FinishRoundDialog";
  }

  /**
   * Host callbacks for the two answers.
   */
  public interface FinishRoundDialogView {
    void onFinishRoundPositiveClicked(DialogFragment dialog);

    void onFinishRoundNegativeClicked(DialogFragment dialog);
  }
}
