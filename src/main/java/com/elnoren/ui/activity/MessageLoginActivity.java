/*
 * Runs SMS-code login: the user enters a phone number, requests a code, then submits the number
 * together with the code. onClick checks the number with StringUtils.checkUserName and passes it
 * to the injected MessageLoginPresenter, or shows a prompt through mLoadingDialog. btStartTime
 * starts a 60-second TimeCount that keeps the request button unclickable and shows the seconds
 * left. onDestroy cancels that countdown.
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
import com.elnoren.di.component.DaggerMessageLoginComponet;
import com.elnoren.di.module.MessageLoginModule;
import com.elnoren.ui.presenter.MessageLoginPresenter;

import javax.inject.Inject;

public class MessageLoginActivity extends BaseActivity {
    /**
     * Stays null until btStartTime runs, which is why onDestroy checks it before cancelling.
     */
    private TimeCount time;

    @Inject
    MessageLoginPresenter mPresenter;
    @Bind(R.id.edit_message_phone)
    EditText mEditMessagePhone;
    @Bind(R.id.bt_message_code)
    Button mBtMessageCode;
    @Bind(R.id.edit_message_code)
    EditText mEditMessageCode;
    @Bind(R.id.bt_message_regist)
    Button mBtMessageRegist;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_code_time)
    TextView mTvCodeTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageLoginComponet
                .builder()
                .appComponent(appComponent)
                .messageLoginModule(new MessageLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mToolbar, so it must run after super.onCreate has made the bound views
        // available.
        initView();
    }

    private void initView(){
        mToolbar.setTitle("短信登录");
        setTitle(false);
        // The toolbar is installed as the action bar first, so the getSupportActionBar calls that
        // follow configure this toolbar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        // 使其返回的actionbar有效
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation taps take the same path as the back key.
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.bt_message_code, R.id.bt_message_regist})
    public void onClick(View view) {
        // The account is read once for both buttons, and each branch validates it with
        // checkUserName before using it.
        String account = mEditMessagePhone.getText().toString();
        switch (view.getId()) {
            case R.id.bt_message_code:
                if (StringUtils.checkUserName(account)) {
                    mPresenter.userLoginSMS(account);
                } else{
                    mLoadingDialog.show(this,false,"请输入正确的手机号");
                }
                break;
            case R.id.bt_message_regist:
                String code = mEditMessageCode.getText().toString();
                if (StringUtils.checkUserName(account)) {
                    // The code is checked only for emptiness, so any non-empty text is submitted.
                    // The return exits just as the break would.
                    if (TextUtils.isEmpty(code)){
                        mLoadingDialog.show(this,false,"请输验证码");
                        return;
                    }
                    mPresenter.userLogin(account,code);
                } else {
                    mLoadingDialog.show(this,false,"请输入正确的手机号");
                }
                break;
        }
    }

    /**
     * 发送验证码后，开始倒计时
     */
    public void btStartTime() {
        // Total is 60000 ms with 1000 ms ticks. millisUntilFinished / 1000 truncates, so 59999 ms
        // left displays as 59. The timer is kept so that onDestroy can cancel it.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick or onFinish from writing to this activity's views
        // after it is destroyed.
        if (time != null) time.cancel();
        super.onDestroy();
    }

    /**
     * 倒计时，在倒计时内不可以再点击发送验证码
     */
    class TimeCount extends CountDownTimer {
        /**
         * The activity passes 60000 and 1000, which gives about sixty ticks, one per second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // After the count ends the button shows the resend label and accepts clicks again.
            mBtMessageCode.setText("重新发送");
            mTvCodeTime.setVisibility(View.GONE);
            mBtMessageCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reapplied on every tick, and only onFinish turns it back on.
            mBtMessageCode.setClickable(false);
            mTvCodeTime.setVisibility(View.VISIBLE);
            mTvCodeTime.setText(millisUntilFinished / 1000 + "s");
            mBtMessageCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }
}
