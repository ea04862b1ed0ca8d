package com.telvalor.sevenseconds.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.base.BaseActivity;
import com.telvalor.sevenseconds.mvp.presenter.TutorialActivityPresenter;
import com.telvalor.sevenseconds.mvp.view.TutorialActivityView;
import com.telvalor.sevenseconds.navigation.Navigator;

/**
 * Static screen that only inflates its layout; there are no views to bind.
 */
public class TutorialActivity extends BaseActivity<TutorialActivityView, TutorialActivityPresenter> implements TutorialActivityView {

	/**
	 * Intent which create an instance of an activity based on the information
	 * @param context current context of the activity
	 * @return Intent for the activity
	 */
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, TutorialActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
	}

	@Override
	public TutorialActivityPresenter createPresenter() {
		return new TutorialActivityPresenter(this);
	}

	@Override
	public void onBackPressed() {
		// Back starts MainActivity rather than returning up the stack, the same as the other
		// screens.
		Navigator.toMainActivity(this);
	}
}
