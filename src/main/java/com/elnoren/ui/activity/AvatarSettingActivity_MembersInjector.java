/*
 * Fills AvatarSettingActivity's injected fields from five providers. The constructor, or the
 * create factory, keeps the providers and asserts each is non-null. injectMembers rejects a null
 * activity, then takes one value from each provider and assigns the toast helper, loading dialog,
 * preference helper, user and presenter. injectMAvatarSettingPresenter sets only the presenter.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.AvatarSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarSettingActivity_MembersInjector implements MembersInjector<AvatarSettingActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;

  private final Provider<LoadingDialog> mLoadingDialogProvider;

  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;

  private final Provider<User> mUserProvider;

  private final Provider<AvatarSettingPresenter> mAvatarSettingPresenterProvider;

  public AvatarSettingActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<AvatarSettingPresenter> mAvatarSettingPresenterProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider shows up later as a NullPointerException in injectMembers.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mAvatarSettingPresenterProvider != null;
    this.mAvatarSettingPresenterProvider = mAvatarSettingPresenterProvider;
  }

  public static MembersInjector<AvatarSettingActivity> create(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<AvatarSettingPresenter> mAvatarSettingPresenterProvider) {  
      return new AvatarSettingActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mAvatarSettingPresenterProvider);
  }

  @Override
  public void injectMembers(AvatarSettingActivity instance) {
    // A null activity gets an explicit NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share an instance depends on
    // how each provider is scoped.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    // This is the user that setInfo reads the avatar URL from.
    instance.mUser = mUserProvider.get();
    instance.mAvatarSettingPresenter = mAvatarSettingPresenterProvider.get();
  }

  /**
   * Assigns only the presenter and leaves the other four injected fields as they are.
   */
  public static void injectMAvatarSettingPresenter(AvatarSettingActivity instance, Provider<AvatarSettingPresenter> mAvatarSettingPresenterProvider) {
    instance.mAvatarSettingPresenter = mAvatarSettingPresenterProvider.get();
  }
}
