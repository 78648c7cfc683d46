/*
 * Routes the launch. It reads the first-run flag through mSharedPrefHelper, opens the welcome
 * pages or the home screen, and finishes so this screen is not left in the back stack.
 */
package com.elnoren.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerStartComponent;
import com.elnoren.di.module.StartModule;
import com.elnoren.ui.presenter.StartPresenter;

import javax.inject.Inject;

/**
 * Launcher. The first run (prefs key "isFirst" still unset) goes to the welcome pages, every later
 * run straight to the home screen; this screen then closes.
 */
public class StartActivity extends BaseActivity {

    @Inject
    StartPresenter mStartPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The StartPresenter is injected here, but onCreate does not call it.
        DaggerStartComponent
                .builder()
                .appComponent(appComponent)
                .startModule(new StartModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WelcomeActivity clears the flag when its last page is left.
        if (mSharedPrefHelper.getIsFirst()) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
