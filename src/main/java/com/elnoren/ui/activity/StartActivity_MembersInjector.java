/*
 * Fills a StartActivity's injectable fields, including its presenter, from five providers stored
 * at construction. create and the constructor only keep the providers, and injectMembers asks each
 * one for a value and assigns it in declaration order. The static injectMStartPresenter sets only
 * the presenter field from a provider the caller supplies.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<StartPresenter> mStartPresenterProvider;

  /**
   * These asserts run only when assertions are enabled; otherwise a null provider is kept and
   * fails at its first get call.
   */
  public StartActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<StartPresenter> mStartPresenterProvider) {  
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mStartPresenterProvider != null;
    this.mStartPresenterProvider = mStartPresenterProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<StartPresenter> mStartPresenterProvider) {  
      return new StartActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mStartPresenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {  
    // The null check precedes every provider call, so nothing is requested for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so repeated injection can replace fields with whatever
    // the bindings now return.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mStartPresenter = mStartPresenterProvider.get();
  }

  /**
   * No null check here: a null instance fails on the assignment after the provider has already
   * been asked for a presenter.
   */
  public static void injectMStartPresenter(StartActivity instance, Provider<StartPresenter> mStartPresenterProvider) {  
    instance.mStartPresenter = mStartPresenterProvider.get();
  }
}
