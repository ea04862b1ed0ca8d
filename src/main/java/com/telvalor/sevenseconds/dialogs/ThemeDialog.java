/*
 * Offers seven color buttons, and each tap sends the matching style resource id to the host
 * activity through ThemeActionsListener. The dialog neither stores nor applies the theme itself,
 * and the host must implement the interface or the cast in each listener fails.
 */
package com.telvalor.sevenseconds.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;

public class ThemeDialog extends BaseDialog {

    /**
     * Receives an R.style resource id, such as R.style.AppTheme_GREEN, not a color value.
     */
    public interface ThemeActionsListener{
        void onThemeChanged(int theme);
    }

    public static ThemeDialog newInstance(){
        return new ThemeDialog();
    }

    @Override
    protected String getDialogTag() {
        return "ThemeDialog";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.dialog_settings_theme, container, false);

        // Each view id maps to one theme style. Adding a color needs a matching view in
        // dialog_settings_theme and a new listener here.
        dialog.findViewById(R.id.green).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_GREEN));
        dialog.findViewById(R.id.red).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_RED));
        dialog.findViewById(R.id.pink).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_PINK));
        dialog.findViewById(R.id.blue).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_BLUE));
        dialog.findViewById(R.id.orange).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_ORANGE));
        dialog.findViewById(R.id.brightRed).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_BRIGHTRED));
        dialog.findViewById(R.id.lime).setOnClickListener(v ->
                ((ThemeActionsListener) getActivity()).onThemeChanged(R.style.AppTheme_LIME));

        return dialog;
    }
}
