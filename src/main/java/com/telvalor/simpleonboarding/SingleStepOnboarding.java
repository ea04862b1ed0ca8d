/*
 * Concrete onboarding with no overrides. Constructing it is enough to show the layout or report it
 * inactive, and the two constructors differ only by the optional listener.
 */
package com.telvalor.simpleonboarding;

import android.content.Context;
import android.view.ViewGroup;

public class SingleStepOnboarding extends Onboarding{

    public SingleStepOnboarding(Context context, int layout, ViewGroup parent, String tag, OnboardingView listener) {
        super(context, layout, parent, tag, listener);
    }

    public SingleStepOnboarding(Context context, int layout, ViewGroup parent, String tag) {
        super(context, layout, parent, tag);
    }
}
