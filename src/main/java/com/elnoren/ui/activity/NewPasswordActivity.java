/*
 * Screen where the user enters and confirms a new password for an account whose account and token
 * arrive as intent extras. The finish button checks that both fields match and pass
 * StringUtils.checkPassword, then hands the account, token and password to NewPasswordPresenter.
 * Validation messages go through the inherited mLoadingDialog. The hardware back key only shows a
 * prompt, while the toolbar arrow still finishes the activity.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.Utils.StringUtils;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerNewPasswordComponent;
import com.elnoren.di.module.NewPasswordModule;
import com.elnoren.ui.presenter.NewPasswordPresenter;

import javax.inject.Inject;

public class NewPasswordActivity extends BaseActivity {
    @Inject
    NewPasswordPresenter mNewPasswordPresenter;
    @Bind(R.id.relativelayout_top_item_id)
    RelativeLayout mRelativelayoutTopItemId;
    @Bind(R.id.setting_new_password)
    EditText mSettingNewPassword;
    @Bind(R.id.setting_confirm_password)
    EditText mSettingConfirmPassword;
    @Bind(R.id.bt_setting_finish)
    Button mBtSettingFinish;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app component and a module holding this
        // activity, then fills the @Inject fields, including mNewPasswordPresenter, which onClick
        // needs.
        DaggerNewPasswordComponent
                .builder()
                .appComponent(appComponent)
                .newPasswordModule(new NewPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar is read right after super.onCreate, so the views must already be bound by then.
        mToolbar.setTitle("密码设置");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //处理toolbar左上角的返回键
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.bt_setting_finish})
    public void onClick() {
        // Nothing is sent unless checkInfo returns true, and passing makes both fields equal, so
        // sending the confirm field's text gives the same password as the new field. For example,
        // "abc1" against "abc2" shows the mismatch message and stops here.
        if (checkInfo(mSettingNewPassword.getText().toString(), mSettingConfirmPassword.getText().toString())) {
            //首先获取到账号信息account
            Bundle bundle = getIntent().getExtras();
            String account = bundle.getString("account");
            String token = bundle.getString("token");
            //通过presenter设置新密码
            mNewPasswordPresenter.NewPasswordSetting(account, token, mSettingConfirmPassword.getText().toString());
        }
    }

    /**
     * 检验两个密码是否一致，以及是否符合要求
     */
    private boolean checkInfo(String password, String confirmPassword) {
        // The mismatch test runs first, so two different strings get the mismatch message even if
        // each would pass the rule check; only equal strings reach checkPassword.
        boolean check = false;
        if (!password.equals(confirmPassword)) {
            mLoadingDialog.show(this, false, "密码设置不一致");
        } else if (StringUtils.checkPassword(password) && StringUtils.checkPassword(confirmPassword)) {
            check = true;
        } else {
            mLoadingDialog.show(this, false, "密码不符合规则");
        }
        return check;
    }

    /**
     * 按返回键时提示设置密码，不离开页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mLoadingDialog.show(this, false, "请设置密码");
        }
        // Returning false for every key without calling super means the superclass's onKeyDown
        // handling is never run from here.
        return false;
    }
}
