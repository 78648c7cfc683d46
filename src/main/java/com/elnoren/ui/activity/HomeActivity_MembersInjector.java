/*
 * Populates a HomeActivity's fields under Dagger's MembersInjector contract. Five providers arrive
 * through the constructor or the static create and are kept as final fields. injectMembers pulls
 * one value from each and assigns it to the activity: the four shared base fields and then
 * mHomePresenter. Unlike the other injectors here, there is no static method for setting the
 * presenter alone.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<HomePresenter> mHomePresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    // Each assert guards one provider, but only when assertions are enabled; otherwise nulls are
    // kept and fail on the first get.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity stops injection before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are read in field order, once each per call, with the presenter last.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mHomePresenter = mHomePresenterProvider.get();
  }
}
