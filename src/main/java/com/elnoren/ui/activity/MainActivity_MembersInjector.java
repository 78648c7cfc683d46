/*
 * Injects MainActivity's five dependency fields through Dagger providers. The constructor keeps
 * one provider per field. injectMembers calls get() on each provider in turn and writes the result
 * into the activity. create wraps the constructor, and injectMPresenter refreshes just the
 * presenter field from a supplied provider.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<MainPresenter> mPresenterProvider) {
    // With assertions disabled, these checks are skipped and a null provider is kept until get()
    // is first called on it.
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

  public static MembersInjector<MainActivity> create(
      Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Guarding here gives a clear message for a null target instead of a bare exception on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in a fixed order. If one provider throws, the fields before it are
    // already set and the fields after it are not.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance and leaves the other four fields
   * untouched.
   */
  public static void injectMPresenter(MainActivity instance, Provider<MainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
