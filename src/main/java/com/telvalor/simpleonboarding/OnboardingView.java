/*
 * Optional listener, told when onboarding closes or is skipped because it was already watched.
 */
package com.telvalor.simpleonboarding;

public interface OnboardingView {
    void onboardingClosed();
    void onInactive();
}
