/*
 * Builds a series of onboarding steps under one base tag. Each step is a SingleStepOnboarding that
 * starts itself when constructed, so every added step appears at once unless its tag was already
 * watched.
 */
package com.telvalor.simpleonboarding;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MultiStepOnboarding {
    private Context context;
    private String tag;
    private ArrayList<SingleStepOnboarding> steps;

    public MultiStepOnboarding(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void addStep(int resource, ViewGroup parent) {
        if(steps == null)
            steps = new ArrayList<>();

        SingleStepOnboarding onboarding = new SingleStepOnboarding(context, resource, parent, getChildTag());
        steps.add(onboarding);
    }

    public void addStep(int resource, ViewGroup parent, OnboardingView listener) {
        if(steps == null)
            steps = new ArrayList<>();

        SingleStepOnboarding onboarding = new SingleStepOnboarding(context, resource, parent, getChildTag(), listener);
        steps.add(onboarding);
    }

    /**
     * Derives the step tag from the list size before the new step is added. For example, base tag
     * "intro" gives "intro0" for the first step and "intro1" for the second.
     */
    private String getChildTag() {
        int index = steps.size();
        return tag + index;
    }
}
