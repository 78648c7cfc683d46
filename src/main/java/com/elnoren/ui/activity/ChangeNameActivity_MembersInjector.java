/*
 * Fills ChangeNameActivity's injected fields from five providers. The constructor, or the create
 * factory, stores the providers and asserts each is non-null. injectMembers rejects a null
 * activity, then assigns the toast helper, loading dialog, preference helper, user and presenter
 * from one get() each. injectMChangeNamePresenter sets only the presenter field.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.ChangeNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNameActivity_MembersInjector implements MembersInjector<ChangeNameActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;

  private final Provider<LoadingDialog> mLoadingDialogProvider;

  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;

  private final Provider<User> mUserProvider;

  private final Provider<ChangeNamePresenter> mChangeNamePresenterProvider;

  public ChangeNameActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<ChangeNamePresenter> mChangeNamePresenterProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; with them off, a
    // null provider fails later, at get() in injectMembers.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mChangeNamePresenterProvider != null;
    this.mChangeNamePresenterProvider = mChangeNamePresenterProvider;
  }

  public static MembersInjector<ChangeNameActivity> create(
      Provider<ToastUtil> mToastUtilProvider, 
      Provider<LoadingDialog> mLoadingDialogProvider, 
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, 
      Provider<User> mUserProvider, 
      Provider<ChangeNamePresenter> mChangeNamePresenterProvider) {  
      return new ChangeNameActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mChangeNamePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeNameActivity instance) {
    // A null activity gets an explicit NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    // This is the user whose nickname onCreate puts into the text box.
    instance.mUser = mUserProvider.get();
    instance.mChangeNamePresenter = mChangeNamePresenterProvider.get();
  }

  /**
   * Assigns only the presenter and leaves the other four injected fields untouched.
   */
  public static void injectMChangeNamePresenter(ChangeNameActivity instance, Provider<ChangeNamePresenter> mChangeNamePresenterProvider) {
    instance.mChangeNamePresenter = mChangeNamePresenterProvider.get();
  }
}
