/*
 * Runs the password login screen. The account and password fields, their clear icons and two error
 * panels are bound by id, and a LoginPresenter is injected through setupActivityComponent. onClick
 * either empties a field, hands the presenter a User built from the fields, or opens the SMS-login
 * or forgotten-password screen. errorPassword shows the password error panel. A keyboard listener
 * shows the clear icons while the keyboard is up and hides them when it goes down.
 */
package com.elnoren.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.StringUtils;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.ChangButtonState;
import com.elnoren.common.widget.KeyboardListenRelat;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerLoginComponent;
import com.elnoren.di.module.LoginModule;
import com.elnoren.ui.presenter.LoginPresenter;
import com.umeng.message.UmengRegistrar;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {

    public static final String TAG = "LoginActivity";

    @Inject
    LoginPresenter mPresenter;
    @Bind(R.id.iv_useredit_quit)
    ImageView mIvUsereditQuit;
    @Bind(R.id.iv_passedit_quit)
    ImageView mIvPasseditQuit;
    @Bind(R.id.loginBt)
    Button mLoginBt;
    @Bind(R.id.user_edit)
    EditText mUserEdit;
    @Bind(R.id.passEdit)
    EditText mPassEdit;
    @Bind(R.id.keyboardRelativeLayout)
    KeyboardListenRelat mKeyboardRelativeLayout;
    @Bind(R.id.rv_phone_error)
    RelativeLayout mRvPhoneError;
    @Bind(R.id.rv_password_error)
    RelativeLayout mRvPasswordError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keyboard() dereferences mKeyboardRelativeLayout, so it has to run after super.onCreate,
        // by which point the bound view fields must be set.
        keyboard();
    }

    private void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The component is built from the shared AppComponent and a LoginModule that holds this
        // activity. inject then fills mPresenter along with the other injected fields.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build().inject(this);
    }

    /**
     * One handler serves all five ids and the switch picks the action by view id. A click from any
     * other id matches no case and does nothing.
     */
    @OnClick({R.id.iv_useredit_quit, R.id.iv_passedit_quit, R.id.loginBt, R.id.tv_messagelogin, R.id.forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_useredit_quit:
                mUserEdit.setText("");
                break;

            case R.id.iv_passedit_quit:
                mPassEdit.setText("");
                break;
            case R.id.loginBt:
                // Only the account goes through checkUserName. The password is sent as typed, even
                // when it is empty. If the check fails, the phone error panel is shown and no
                // request is made.
                if (StringUtils.checkUserName(mUserEdit.getText().toString())) {
                    mRvPhoneError.setVisibility(View.INVISIBLE);
                    User user = new User();
                    // The Umeng registration id is attached as the device token next to the
                    // account and password. The presenter then carries out the login with that
                    // User.
                    String device_token = UmengRegistrar.getRegistrationId(this);
                    user.setAccount(mUserEdit.getText().toString());
                    user.setPassword(mPassEdit.getText().toString());
                    user.setDeviceToken(device_token);
                    mPresenter.login(user);
                } else {
                    mRvPhoneError.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_messagelogin:
                startActivity(new Intent(this,MessageLoginActivity.class));
                break;
            case R.id.forget_password:
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * 密码错误时，提示界面
     */
    public void errorPassword() {
        mRvPasswordError.setVisibility(View.VISIBLE);
    }

    public void correctUser() {
        mRvPasswordError.setVisibility(View.GONE);
        mRvPasswordError.setVisibility(View.GONE);
    }

    private boolean checkInfo(String userName, String password) {
        boolean valid = false;
        if (StringUtils.checkUserName(userName)) {
            valid = StringUtils.checkPassword(password);
        }
        return valid;
    }

    /**
     * On every KEYBOARD_STATE_SHOW a new ChangButtonState decides each clear icon's visibility
     * from its edit text. On hide, both icons are set to GONE regardless of content.
     */
    private void keyboard() {
        mKeyboardRelativeLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelat.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                switch (state) {
                    case KeyboardListenRelat.KEYBOARD_STATE_HIDE:
                        mIvPasseditQuit.setVisibility(View.GONE);
                        mIvUsereditQuit.setVisibility(View.GONE);
                        break;
                    case KeyboardListenRelat.KEYBOARD_STATE_SHOW:
                        ChangButtonState changButtonState = new ChangButtonState();
                        changButtonState.changeQuitVisibilityKeyShow(mPassEdit, mIvPasseditQuit);
                        changButtonState.changeQuitVisibilityKeyShow(mUserEdit, mIvUsereditQuit);
                        break;
                }
            }
        });
    }
}
