/*
 * Persists per-tag watched flags, so an onboarding is shown only until it is completed.
 */
package com.telvalor.simpleonboarding;

interface OnboardingStorage {
    void setWatched(String tag);
    boolean isWatched(String tag);
}
