/*
 * Events an executor raises: the final phase finished, or the onboarding was not shown.
 */
package com.telvalor.simpleonboarding;

public interface OnboardingCallback {
    void onWatched();
    void onInactive();
}
