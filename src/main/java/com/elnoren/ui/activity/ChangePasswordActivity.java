/*
 * Screen where the user either sets a first password or changes an existing one, chosen by the int
 * extra "isPassword" (0 means set, 1 means change). init reads that flag, shows or hides the
 * old-password box, titles the toolbar and makes its back button close the screen. Fields come
 * from view binding and from the Dagger component built in setupActivityComponent, which supplies
 * the presenter. On submit, onClick validates the new and confirmation passwords with checkInfo,
 * and only then calls userModifyPassword or userSetPassword on the presenter.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.Utils.StringUtils;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerChangePasswordCommponent;
import com.elnoren.di.module.ChangePasswordModule;
import com.elnoren.ui.presenter.ChangePasswordPresenter;

import javax.inject.Inject;

/**
 * 设置或修改密码
 */

public class ChangePasswordActivity extends BaseActivity {


    /**
     * The presenter comes from the component in setupActivityComponent and carries out the set or
     * change request.
     */
    @Inject
    ChangePasswordPresenter mChangePasswordPresenter;

    @Bind(R.id.edit_change_oldpw)
    EditText mEditChangeOldpw;
    @Bind(R.id.bt_change_submit)
    Button mBtChangeSubmit;
    @Bind(R.id.edit_change_newpassword)
    EditText mEditNewpassword;
    @Bind(R.id.edit_change_confirmPw)
    EditText mEditConfirmPw;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    //0-设置密码，1-修改密码
    private int isPassword;

    /**
     * The layout must contain every id bound to this activity; binding fails if a required view is
     * missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(false);
        init();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app-wide one plus a module that is given this
        // activity, then injects the @Inject fields, including the presenter.
        DaggerChangePasswordCommponent.builder()
                .appComponent(appComponent)
                .changePasswordModule(new ChangePasswordModule(this))
                .build().inject(this);
    }


    private void init() {
        // Bundle.getInt returns 0 when the key is absent, so an intent without the flag selects
        // set-password mode.
        isPassword = getIntent().getExtras().getInt("isPassword");
        // In set mode there is no current password, so the old-password box is hidden. In change
        // mode it is shown and its text is sent to the presenter. Any other value leaves
        // visibility and title as the layout has them.
        if (isPassword == 0) {
            mEditChangeOldpw.setVisibility(View.GONE);
            mToolbar.setTitle("设置密码");
        }
        if (isPassword == 1) {
            mEditChangeOldpw.setVisibility(View.VISIBLE);
            mToolbar.setTitle("修改密码");
        }
        // getSupportActionBar refers to this toolbar only after it has been installed here, so the
        // two setters below must follow this call.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The back arrow just closes the screen without sending anything.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @OnClick(R.id.bt_change_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change_submit:
                // The confirmation is passed first and the new password second. The equality check
                // does not depend on order: "abc123" against "abc124" fails on the mismatch before
                // any rule check.
                if (checkInfo(mEditConfirmPw.getText().toString(), mEditNewpassword.getText().toString())) {
                    // With a flag other than 0 or 1, validation can pass but no request is sent.
                    if (isPassword == 1) {
                        mChangePasswordPresenter.userModifyPassword(mEditChangeOldpw.getText().toString(), mEditNewpassword.getText().toString());
                    } else if (isPassword == 0) {
                        mChangePasswordPresenter.userSetPassword(mEditNewpassword.getText().toString());
                    }
                }
                break;

        }
    }

    /**
     * Returns true only when both strings are equal and pass StringUtils.checkPassword. A mismatch
     * is reported in a dialog. A rule failure is reported in both a toast and a dialog.
     */
    private boolean checkInfo(String psw, String pswagain) {
        boolean resault = false;
        if (!psw.equals(pswagain)) {
            mLoadingDialog.show(this, false, "密码设置不一致");
        } else if (StringUtils.checkPassword(psw) && StringUtils.checkPassword(pswagain)) {
            resault = true;
        } else {
            Toast.makeText(this, "密码不符合规则", Toast.LENGTH_SHORT).show();
            mLoadingDialog.show(this, false, "密码不符合规则");
        }
        return resault;
    }
}
