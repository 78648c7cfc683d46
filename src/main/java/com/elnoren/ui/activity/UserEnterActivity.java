/*
 * Chooser screen with three views: login, registration and back.
 */
package com.elnoren.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;

/**
 * Entry for guests: every "please log in" path lands here, and it leads to login or registration.
 */
public class UserEnterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_enter;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_user_enter_back).setOnClickListener(this);
        findViewById(R.id.btn_user_enter_login).setOnClickListener(this);
        findViewById(R.id.btn_user_enter_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This screen stays open under the login or registration screen, so backing out of those
        // returns here.
        switch (v.getId()) {
            case R.id.btn_user_enter_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_user_enter_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            default:
                // Only the back view reaches this branch, since it is the only other view given
                // this listener.
                finish();
                break;
        }
    }
}
