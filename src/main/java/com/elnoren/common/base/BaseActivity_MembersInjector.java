/*
 * Fills the four injectable fields of a BaseActivity from one Provider each. create or the
 * constructor captures the providers once. Each injectMembers call then asks every provider for a
 * value and writes it straight into the activity's fields, so those fields must be visible from
 * this package.
 */
package com.elnoren.common.base;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;

  private final Provider<LoadingDialog> mLoadingDialogProvider;

  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;

  private final Provider<User> mUserProvider;

  public BaseActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider) {
    // These checks only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and only fails later, when injectMembers calls get on it.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider) {
    return new BaseActivity_MembersInjector(
        mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call fetches fresh values from the providers. Whether two activities share one
    // instance depends on how each provider is scoped.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
  }
}
