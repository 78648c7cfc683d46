/*
 * Fills the injectable fields of a NewPasswordActivity from five Providers. The constructor,
 * reached directly or through create, keeps the providers. Each injectMembers call then asks every
 * provider for a value and writes it into the matching field. Four of these fields the activity
 * inherits (mToastUtil, mLoadingDialog, mSharedPrefHelper, mUser), and one, mNewPasswordPresenter,
 * is its own. Whether repeated get() calls return a new or a shared object is decided by each
 * Provider, not here.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.NewPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<NewPasswordPresenter> mNewPasswordPresenterProvider;

  public NewPasswordActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<NewPasswordPresenter> mNewPasswordPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mNewPasswordPresenterProvider != null;
    this.mNewPasswordPresenterProvider = mNewPasswordPresenterProvider;
  }

  public static MembersInjector<NewPasswordActivity> create(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<NewPasswordPresenter> mNewPasswordPresenterProvider) {
    return new NewPasswordActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mNewPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(NewPasswordActivity instance) {
    // A null activity fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so a provider that throws leaves every later field unset.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mNewPasswordPresenter = mNewPasswordPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that inject it alone without touching the inherited
   * fields.
   */
  public static void injectMNewPasswordPresenter(NewPasswordActivity instance, Provider<NewPasswordPresenter> mNewPasswordPresenterProvider) {
    instance.mNewPasswordPresenter = mNewPasswordPresenterProvider.get();
  }
}
