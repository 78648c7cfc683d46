/*
 * Bare BaseActivity subclass that shows activity_main, with no setup and no behaviour of its own.
 */
package com.elnoren.ui.activity;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.ui.presenter.MainPresenter;

import javax.inject.Inject;

/**
 * Left over from the project template: nothing starts it and no component injects it.
 */
public class MainActivity extends BaseActivity {

    @Inject
    MainPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
