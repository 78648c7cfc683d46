/*
 * Shows the signed-in user's nickname, phone, avatar and password label, and routes taps to the
 * avatar, name and password screens or to a log-out confirmation. The injected UserInfoPresenter
 * fetches account data when the screen is created and again on every restart. Every value shown or
 * returned comes from the injected mUser. Leaving by the back icon or by any key press hands the
 * avatar and nickname back to the caller with result code 1001.
 */
package com.elnoren.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerUserInfoCompont;
import com.elnoren.di.module.UserInfoModule;
import com.elnoren.ui.presenter.UserInfoPresenter;

import javax.inject.Inject;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.iv_info_avatar)
    SimpleDraweeView mIvInfoAvatar;
    @Bind(R.id.tv_info_name)
    TextView mTvInfoName;
    @Bind(R.id.tv_info_phone)
    TextView mTvInfoPhone;
    @Bind(R.id.relate_info_name)
    RelativeLayout mRelateInfoName;
    @Bind(R.id.iv_info_setting)
    ImageView mIvInfoSetting;
    @Bind(R.id.relate_info_pwsetting)
    RelativeLayout mRelateInfoPwsettomg;
    /**
     * Static, so one reference is shared by every instance of this activity; hideProgressDialog
     * does nothing while it is null.
     */
    private static ProgressDialog mProgressDialog;
    @Bind(R.id.tv_user_info_setting_text)
    TextView mTvUserInfoSettingText;
    @Bind(R.id.info_back)
    ImageView mInfoBack;


    @Inject
    UserInfoPresenter mUserInfoPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around a UserInfoModule holding this activity and injects the
        // presenter and the other members. init calls the presenter, so this injection must have
        // run before onCreate reaches init.
        DaggerUserInfoCompont.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks up the @OnClick handler; setInfo and onClick depend on
        // those fields.
        ButterKnife.bind(this);
        setTitle(false);

        init();
    }

    private void init() {
        mUserInfoPresenter.userAccountInfo();
    }


    @OnClick({R.id.info_back, R.id.iv_info_tosetting, R.id.iv_info_avatar,
            R.id.relate_info_name, R.id.relate_info_pwsetting, R.id.tv_user_info_out})
    public void onClick(View view) {
        // One handler serves all six clickable views, and the tapped view's id picks the action.
        switch (view.getId()) {
            case R.id.info_back:
                Intent result = new Intent();
                // Sends the current avatar and nickname back under result code 1001, the same
                // result onKeyDown sets.
                result.putExtra("avatarValue", mUser.getAvatar());
                result.putExtra("nickName", mUser.getNickname());
                setResult(1001, result);
                finish();
                break;
            // The settings icon and the avatar both open AvatarSettingActivity with the current
            // avatar URL.
            case R.id.iv_info_tosetting:
                Intent toAvater = new Intent();
                toAvater.setClass(this, AvatarSettingActivity.class);
                toAvater.putExtra("avatarUrl", mUser.getAvatar());
                startActivity(toAvater);
                break;
            case R.id.iv_info_avatar:
                Intent toIntent = new Intent();
                toIntent.setClass(this, AvatarSettingActivity.class);
                toIntent.putExtra("avatarUrl", mUser.getAvatar());
                startActivity(toIntent);
                break;
            case R.id.relate_info_name:
                startActivity(new Intent(this, ChangeNameActivity.class));
                break;
            case R.id.relate_info_pwsetting:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                // Opens the password screen only when mUser exists. It passes the same isPassword
                // flag that setInfo uses to pick the label.
                if (mUser != null) {
                    intent.putExtra("isPassword", mUser.getIsPassword());
                    startActivity(intent);
                }
                break;
            case R.id.tv_user_info_out:
                logOutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Copies mUser into the views and does nothing while mUser is null. The avatar is parsed to a
     * Uri only when non-null. The label reads 设置 (set) when getIsPassword is 0 and 修改 (change) for
     * any other value.
     */
    public void setInfo() {
        if (mUser != null) {
            mTvInfoName.setText(mUser.getNickname());
            mTvInfoPhone.setText(mUser.getPhone());
            if (mUser.getAvatar() != null) {
                Uri avatar = Uri.parse(mUser.getAvatar());
                mIvInfoAvatar.setImageURI(avatar);
            }
            if (mUser.getIsPassword() == 0) {
                mTvUserInfoSettingText.setText("设置");
            } else {
                mTvUserInfoSettingText.setText("修改");

            }
        }
    }

    public void goToLogin() {
        startActivity(new Intent(this, UserEnterActivity.class));
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        // Fetches account data again each time the activity returns from being stopped, so values
        // changed on the screens it opens can be shown.
        mUserInfoPresenter.userAccountInfo();
        super.onRestart();
    }

    private void logOutDialog() {
        // Only the positive button acts, asking the presenter to log out. The negative button and
        // a back-key cancel just close the dialog.
        AlertDialog.Builder logOutDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        logOutDialog.setTitle(null);
        logOutDialog.setMessage("是否确定退出帐号？");
        logOutDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mUserInfoPresenter.userLogOut();
            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        //设置cancelable属性
        logOutDialog.setCancelable(true);

        //显示
        logOutDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back. It sets the same 1001 result as the back icon and
        // then passes the key on to the default handling.
        Intent result = new Intent();
        result.putExtra("avatarValue", mUser.getAvatar());
        result.putExtra("nickName", mUser.getNickname());
        setResult(1001, result);
        return super.onKeyDown(keyCode, event);
    }
}
