/*
 * Screen where a user either sets a password or skips that step, with account and token taken from
 * the intent's extras. The finish button validates both fields with checkInfo, then calls
 * PasswordSettingPresenter.userRegister with the password. The toolbar's right-hand text, labelled
 * to skip, opens a confirmation dialog whose positive button calls userRegister with a null
 * password. Both paths end in the same presenter call and differ only in the password argument.
 */
package com.elnoren.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.Utils.StringUtils;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerPasswordSettintComponent;
import com.elnoren.di.module.PasswordSettingModule;
import com.elnoren.ui.presenter.PasswordSettingPresenter;

import javax.inject.Inject;

public class PasswordSettingActivity extends BaseActivity {

    @Inject
    PasswordSettingPresenter mPasswordSettingPresenter;
    @Bind(R.id.setting_new_password)
    EditText mSettingNewPassword;
    @Bind(R.id.setting_confirm_password)
    EditText mSettingConfirmPassword;
    @Bind(R.id.bt_setting_finish)
    Button mBtSettingFinish;
    @Bind(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPasswordSettingPresenter through this screen's component; both click paths
        // depend on it.
        DaggerPasswordSettintComponent
                .builder()
                .appComponent(appComponent)
                .passwordSettingModule(new PasswordSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

    }

    private void initView() {
        setTitle(false);
        mToolbar.setTitle("设置密码");
        setSupportActionBar(mToolbar);
        //处理toolbar左上角的返回键
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The right-hand toolbar text becomes the skip label; its clicks reach onClick through the
        // view binder.
        mTvToolbarRight.setText("跳过");
    }

    @OnClick({R.id.tv_toolbar_right, R.id.bt_setting_finish})
    public void onClick(View view) {
        //首先获取到用户信息
        // Extras are read before the switch so both buttons use the same account and token.
        // getExtras() returns null when the intent has no extras.
        Bundle bundle = getIntent().getExtras();
        String account = bundle.getString("account");
        String token = bundle.getString("token");
        // Any other id falls through the switch with no action; only the two bound views are wired
        // to this method.
        switch (view.getId()) {
            //跳过设置密码
            case R.id.tv_toolbar_right:
                showAlertDialog(account, token);
                break;
            case R.id.bt_setting_finish:
                if (checkInfo(mSettingNewPassword.getText().toString(), mSettingConfirmPassword.getText().toString())) {
                    // The new field's text is sent; checkInfo has already made it equal to the
                    // confirm field.
                    mPasswordSettingPresenter.userRegister(account, token, mSettingNewPassword.getText().toString());
                }
                break;
        }
    }

    /**
     * 检验两个密码是否一致，以及是否符合要求
     */
    private boolean checkInfo(String password, String confirmPassword) {
        boolean check = false;
        // Mismatch is tested first, so unequal inputs never reach checkPassword; for example,
        // "abc123" and "abc124" return false with the mismatch message.
        if (!password.equals(confirmPassword)) {
            mLoadingDialog.show(this,false,"密码设置不一致");
        } else if (StringUtils.checkPassword(password) && StringUtils.checkPassword(confirmPassword)) {
            check = true;
        } else {
            // A rule failure is reported twice, by a short toast and by the loading dialog, while
            // a mismatch uses only the dialog.
            Toast.makeText(PasswordSettingActivity.this, "密码不符合规则", Toast.LENGTH_SHORT).show();
            mLoadingDialog.show(this,false,"密码不符合规则");
        }
        return check;
    }

    /**
     * 显示对话框
     */
    private void showAlertDialog(final String account, final String token) {
        // account and token are captured as final parameters so the positive-button callback can
        // still use them after onClick has returned.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PasswordSettingActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("跳过设置密码");
        alertDialog.setMessage("是否确定跳过设置密码？下次登录时只可以通过短信登录。");
        // The negative button's listener is empty; the dialog still closes because AlertDialog
        // buttons dismiss it.
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //设置密码空的将在注册接口发送请求
                mPasswordSettingPresenter.userRegister(account, token, null);
            }
        });
        // Being cancelable, the dialog can be closed with back or an outside tap without calling
        // the presenter.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
