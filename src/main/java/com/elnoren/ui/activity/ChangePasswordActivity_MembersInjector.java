/*
 * Dagger members injector that fills a ChangePasswordActivity's injectable fields from five
 * providers, given once through create or the constructor. Each injectMembers call asks every
 * provider for a value and writes it into the instance. Whether objects are shared across calls
 * therefore depends on how each binding is scoped. Four of the fields are not declared in
 * ChangePasswordActivity itself, so they are inherited from its superclass chain. The fifth is the
 * screen's presenter, which injectMChangePasswordPresenter can also set on its own.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;

  private final Provider<LoadingDialog> mLoadingDialogProvider;

  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;

  private final Provider<User> mUserProvider;

  private final Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException at the first injectMembers call.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;  
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;  
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;  
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;  
    assert mChangePasswordPresenterProvider != null;
    this.mChangePasswordPresenterProvider = mChangePasswordPresenterProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {  
      return new ChangePasswordActivity_MembersInjector(
      mToastUtilProvider, 
      mLoadingDialogProvider, 
      mSharedPrefHelperProvider, 
      mUserProvider, 
      mChangePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null target is rejected up front with a clear message, rather than failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may build a new object or return a shared one, depending on the binding behind the
    // provider.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mChangePasswordPresenter = mChangePasswordPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the inherited fields untouched.
   */
  public static void injectMChangePasswordPresenter(ChangePasswordActivity instance, Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {
    instance.mChangePasswordPresenter = mChangePasswordPresenterProvider.get();
  }
}
