/*
 * Fills LoginActivity's injected fields for Dagger. The constructor stores five providers, and
 * injectMembers takes one value from each and assigns it to the matching field of the given
 * activity. create is a static factory that builds the same injector. injectMPresenter sets only
 * mPresenter, from a provider passed in by the caller.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<LoginPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and the failure shows up later, as a NullPointerException at get().
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked again on each injection. Whether activities share an instance
    // therefore depends on how each provider is scoped.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Writes only mPresenter and checks nothing, so a null instance throws on the field write.
   */
  public static void injectMPresenter(LoginActivity instance, Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
