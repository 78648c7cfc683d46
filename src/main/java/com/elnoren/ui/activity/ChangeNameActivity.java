/*
 * Edits the user's nickname. onCreate fills the text box with the injected user's current
 * nickname. The back icon finishes the activity. The save icon sends non-empty text to the
 * presenter, or shows the loading dialog with a prompt when the text is empty.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerChangeNameComponent;
import com.elnoren.di.module.ChangeNameModule;
import com.elnoren.ui.presenter.ChangeNamePresenter;

import javax.inject.Inject;

/**
 * 功能：修改昵称
 */
public class ChangeNameActivity extends BaseActivity {

    @Bind(R.id.tv_changename_back)
    ImageView mChangeNameBack;

    @Bind(R.id.iv_change_save)
    ImageView mIvChangeSave;

    @Bind(R.id.edit_changeName)
    EditText mEditChangeName;

    @Inject
    ChangeNamePresenter mChangeNamePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(false);
        // The class itself neither binds views nor injects fields, so both must already be done by
        // super.onCreate before mUser and mEditChangeName are used here.
        mEditChangeName.setText(mUser.getNickname());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this activity, then
        // fills mChangeNamePresenter and the base fields.
        DaggerChangeNameComponent
                .builder()
                .appComponent(appComponent)
                .changeNameModule(new ChangeNameModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_changename_back, R.id.iv_change_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_changename_back: // 返回上一层
                finish();
                break;
            case R.id.iv_change_save: // 保存修改后的昵称
                String name = mEditChangeName.getText().toString();
                // Only a zero-length name is blocked; a name of one space, " ", is not empty and
                // goes to the presenter unchanged.
                if (TextUtils.isEmpty(name)) {
                    mLoadingDialog.show(this, false, "请输入昵称");
                } else {
                    mChangeNamePresenter.userModifyNickName(name);
                }
                break;
            default:
                break;
        }
    }
}
