/*
 * Presenter for the tutorial screen with no behaviour of its own; its constructor only passes the
 * view to BasePresenter.
 */
package com.telvalor.sevenseconds.mvp.presenter;

import com.telvalor.sevenseconds.base.BasePresenter;
import com.telvalor.sevenseconds.mvp.view.TutorialActivityView;

public class TutorialActivityPresenter extends BasePresenter<TutorialActivityView>{

    public TutorialActivityPresenter(TutorialActivityView view) {
        super(view);
    }
}
