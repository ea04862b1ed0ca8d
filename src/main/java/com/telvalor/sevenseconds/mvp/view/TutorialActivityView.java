/*
 * Tutorial screen contract that adds nothing to BaseActivityView.
 */
package com.telvalor.sevenseconds.mvp.view;

import com.telvalor.sevenseconds.base.BaseActivityView;

public interface TutorialActivityView extends BaseActivityView {

}
