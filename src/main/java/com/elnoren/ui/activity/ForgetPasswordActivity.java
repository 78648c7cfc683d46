/*
 * Screen where a user asks for a reset code by phone and then submits that code for checking.
 * Views come from the bound layout and the presenter from the Dagger component built in
 * setupActivityComponent. onClick validates the input locally before handing phone and code to the
 * presenter, and reports bad input through mLoadingDialog instead of sending a request. A
 * 60-second CountDownTimer started by btStartTime locks the send button and shows the seconds
 * left; onDestroy cancels it.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.Utils.StringUtils;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerForgetPasswordComponent;
import com.elnoren.di.module.ForgetPassworModule;
import com.elnoren.ui.presenter.ForgetPasswordPresenter;

import javax.inject.Inject;

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Stays null until btStartTime first runs, which is why onDestroy checks it before cancelling.
     */
    private TimeCount timeCount;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_message_phone)
    EditText mEditMessagePhone;
    @Bind(R.id.edit_message_code)
    EditText mEditMessageCode;
    @Bind(R.id.bt_message_code)
    Button mBtMessageCode;
    @Bind(R.id.tv_code_time)
    TextView mTvCodeTime;
    @Bind(R.id.bt_message_regist)
    Button mBtMessageRegist;

    @Inject
    ForgetPasswordPresenter mForgetPasswordPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar must already hold the bound toolbar at this point, because initView
        // dereferences it straight away.
        initView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Building the component with a module that holds this activity, then calling inject, is
        // what fills mForgetPasswordPresenter; onClick uses that field without a null check.
        DaggerForgetPasswordComponent
                .builder()
                .appComponent(appComponent)
                .forgetPassworModule(new ForgetPassworModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        setTitle(false);
        mToolbar.setTitle("忘记密码");
        setSupportActionBar(mToolbar);
        // getSupportActionBar is read only after setSupportActionBar has installed mToolbar as the
        // action bar, so it is not null here.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.bt_message_code, R.id.bt_message_regist})
    public void onClick(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.bt_message_code://发送验证码
                phone = mEditMessagePhone.getText().toString();
                // An invalid phone ends the click here: the message is shown through
                // mLoadingDialog and the presenter is never called.
                if (!StringUtils.checkUserName(phone)) {
                    mLoadingDialog.show(this, false, "请输入正确的手机号");
                    return;
                }
                mForgetPasswordPresenter.userForgetSMS(phone);
                break;
            case R.id.bt_message_regist://校验验证码
                phone = mEditMessagePhone.getText().toString();
                String code = mEditMessageCode.getText().toString();
                if (!StringUtils.checkUserName(phone)) {
                    mLoadingDialog.show(this, false, "请输入正确的手机号");
                    return;
                }
                // TextUtils.isEmpty rejects both null and an empty string, so a blank code never
                // reaches the presenter; the code's format is not checked here.
                if (TextUtils.isEmpty(code)) {
                    mLoadingDialog.show(this, false, "请输验证码");
                    return;
                }
                mForgetPasswordPresenter.userForgeCheckCode(phone, code);
                break;
        }
    }

    /**
     * Counts down 60 seconds, one tick per second. The timer is kept so that onDestroy can cancel it.
     */
    public void btStartTime() {
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before teardown stops pending ticks from writing into the views of a
        // destroyed screen.
        if (timeCount != null) timeCount.cancel();
        super.onDestroy();
    }

    /**
     * Inner rather than static, so that its callbacks can reach mBtMessageCode and mTvCodeTime of
     * the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Undoes what onTick set: the send button becomes clickable again and the countdown
            // text is hidden.
            mBtMessageCode.setText("重新发送");
            mBtMessageCode.setClickable(true);
            mTvCodeTime.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is cleared on every tick, so the button stays locked for the whole
            // countdown.
            mBtMessageCode.setClickable(false);
            mTvCodeTime.setVisibility(View.VISIBLE);
            // Integer division truncates, so 59,400 ms left shows as 59s.
            mTvCodeTime.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
