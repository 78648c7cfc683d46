/*
 * Fills the injectable fields of a PasswordSettingActivity from five Providers. The constructor,
 * reached directly or through create, keeps the providers. Each injectMembers call then pulls one
 * value from each provider and stores it: four in fields the activity inherits and one in its own
 * mPasswordSettingPresenter. injectMPasswordSettingPresenter sets the presenter alone.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.PasswordSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSettingActivity_MembersInjector implements MembersInjector<PasswordSettingActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<PasswordSettingPresenter> mPasswordSettingPresenterProvider;

  public PasswordSettingActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<PasswordSettingPresenter> mPasswordSettingPresenterProvider) {
    // Assertions reject null providers only when enabled; without them a null is kept and the
    // error shows up at the first get().
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mPasswordSettingPresenterProvider != null;
    this.mPasswordSettingPresenterProvider = mPasswordSettingPresenterProvider;
  }

  public static MembersInjector<PasswordSettingActivity> create(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<PasswordSettingPresenter> mPasswordSettingPresenterProvider) {
    return new PasswordSettingActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mPasswordSettingPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordSettingActivity instance) {
    // Rejecting null up front gives a clear exception before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call invokes get() again, so whether values are shared across injections
    // depends on each provider's scope.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mPasswordSettingPresenter = mPasswordSettingPresenterProvider.get();
  }

  /**
   * Leaves the four inherited fields untouched and reads only the given provider.
   */
  public static void injectMPasswordSettingPresenter(PasswordSettingActivity instance, Provider<PasswordSettingPresenter> mPasswordSettingPresenterProvider) {
    instance.mPasswordSettingPresenter = mPasswordSettingPresenterProvider.get();
  }
}
