/*
 * Registration screen where the user types a phone number, requests an SMS code, enters it and
 * submits, with input checks done here and requests handed to the injected RegistPresenter.
 * Tapping the agreement text swaps the form for a WebView showing the agreement page, and
 * isWebView records that state so the back key restores the form instead of leaving. A 60-second
 * TimeCount, started through btStartTime, locks the code button and shows the seconds left;
 * onDestroy cancels it. BaseActivity hooks supply the layout id and run the Dagger injection.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.Utils.StringUtils;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerRegistComponent;
import com.elnoren.di.module.RegistModule;
import com.elnoren.ui.presenter.RegistPresenter;

import javax.inject.Inject;

public class RegistActivity extends BaseActivity {
    @Bind(R.id.bt_regist_code)
    Button bt_regist_code;
    @Bind(R.id.edit_verification_code)
    EditText edit_verification_code;
    @Bind(R.id.edit_regist_phone)
    EditText edit_regist_phone;
    @Bind(R.id.webview_tuoerjia_agreement)
    WebView mWebviewTuoerjiaAgreement;
    @Bind(R.id.agreement_layout)
    LinearLayout mAgreementLayout;
    /**
     * True only while the agreement WebView replaces the form; onKeyDown reads it to decide
     * whether back restores the form.
     */
    private boolean isWebView = false;
    /**
     * Null until btStartTime runs, which is why onDestroy checks it before cancelling.
     */
    private TimeCount time;
    @Bind(R.id.tuoerjia_agreement)
    TextView tuoerjia_agreement;
    @Bind(R.id.bt_regist)
    Button mBtRegist;
    @Inject
    RegistPresenter mRegistPresenter;
    @Bind(R.id.textInputRegistUser)
    TextInputLayout mTextInputRegistUser;
    @Bind(R.id.relate_regist_code)
    RelativeLayout mRelateRegistCode;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.rv_phone_error_regist)
    RelativeLayout mRvPhoneErrorRegist;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity; inject then fills mRegistPresenter and the inherited
        // fields through RegistActivity_MembersInjector.
        DaggerRegistComponent.builder()
                .appComponent(appComponent)
                .registModule(new RegistModule(this))
                .build().inject(this);
    }

    private void initView() {

    }


    @OnClick({R.id.bt_regist_code, R.id.bt_regist, R.id.tuoerjia_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_regist_code://获取验证码
                // The phone must pass StringUtils.checkUserName before any request goes out. A
                // valid number hides the error row and asks the presenter to send a code; an
                // invalid one shows the row and sends nothing.
                String phone = edit_regist_phone.getText().toString();
                if (StringUtils.checkUserName(phone)) {
                    mRvPhoneErrorRegist.setVisibility(View.GONE);
                    mRegistPresenter.sendCode(phone);
                } else {
                    mRvPhoneErrorRegist.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_regist://注册
                String phoneNum = edit_regist_phone.getText().toString();
                String verCode = edit_verification_code.getText().toString();
                // Checks run in order: phone format first, then a non-empty code. For example, a
                // valid phone with an empty code field shows only the second message. Only when
                // both pass does the presenter verify the code.
                if (!StringUtils.checkUserName(phoneNum)) {
                    mLoadingDialog.show(this, false, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(verCode)) {
                    mLoadingDialog.show(this, false, "请输入短信验证码");
                } else {
                    mRegistPresenter.userRegisterCheckCode(phoneNum, verCode);
                }
                break;
            case R.id.tuoerjia_agreement://查看用户协议
                // The flag is set here so the next back press undoes this view swap.
                isWebView = true;
                mWebviewTuoerjiaAgreement.setVisibility(View.VISIBLE);
                mWebviewTuoerjiaAgreement.loadUrl("http://www.app-site.example/agreement.html");
                mTextInputRegistUser.setVisibility(View.GONE);
                mAgreementLayout.setVisibility(View.GONE);
                mRelateRegistCode.setVisibility(View.GONE);
                mBtRegist.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the agreement is shown clears the flag, hides the WebView and shows the four
        // form parts again. It returns false without calling super, so the activity stays open.
        // Any other key, or back while the form is visible, goes to the default handling. The
        // phone error row is left as it was in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isWebView) {
            isWebView = !isWebView;
            mWebviewTuoerjiaAgreement.setVisibility(View.GONE);
            mTextInputRegistUser.setVisibility(View.VISIBLE);
            mAgreementLayout.setVisibility(View.VISIBLE);
            mBtRegist.setVisibility(View.VISIBLE);
            mRelateRegistCode.setVisibility(View.VISIBLE);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Ends the lock set by onTick: the button becomes clickable again with its resend
            // label, and the countdown text is hidden.
            bt_regist_code.setText("重新发送");
            bt_regist_code.setClickable(true);
            mTvTime.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button disabled and shows whole seconds left through integer
            // division; for example, 42500 ms left gives "42s".
            bt_regist_code.setClickable(false);
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(millisUntilFinished / 1000 + "s");
        }
    }

    public void btStartTime() {
        // 60000 ms total with a 1000 ms interval gives about one onTick per second for a minute,
        // then onFinish.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from touching this activity's views
        // after it is destroyed.
        if (time != null) time.cancel();
        super.onDestroy();
    }

}
