/*
 * Fills RegistActivity's injected fields from five providers, one per field. The constructor, or
 * create, stores the providers. injectMembers then asks each provider for a value and assigns it,
 * so every injection call gets whatever instance each provider returns at that moment.
 * injectMRegistPresenter sets only the presenter field.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.RegistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;

  private final Provider<LoadingDialog> mLoadingDialogProvider;

  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;

  private final Provider<User> mUserProvider;

  private final Provider<RegistPresenter> mRegistPresenterProvider;

  public RegistActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider,
      Provider<RegistPresenter> mRegistPresenterProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mRegistPresenterProvider != null;
    this.mRegistPresenterProvider = mRegistPresenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider,
      Provider<RegistPresenter> mRegistPresenterProvider) {
    return new RegistActivity_MembersInjector(
        mToastUtilProvider,
        mLoadingDialogProvider,
        mSharedPrefHelperProvider,
        mUserProvider,
        mRegistPresenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no provider runs
    // for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only mRegistPresenter is declared in RegistActivity itself; the other four fields come from
    // its superclass chain.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mRegistPresenter = mRegistPresenterProvider.get();
  }

  /**
   * Sets just the presenter from its provider and leaves every other field alone, with no null
   * check on the instance.
   */
  public static void injectMRegistPresenter(
      RegistActivity instance, Provider<RegistPresenter> mRegistPresenterProvider) {
    instance.mRegistPresenter = mRegistPresenterProvider.get();
  }
}
