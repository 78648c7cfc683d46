/*
 * Supplies MessageLoginActivity's injected fields through Dagger. The injector holds five
 * providers, one each for the toast helper, loading dialog, shared-preference helper, user and
 * MessageLoginPresenter. injectMembers reads each provider once per call and stores the value in
 * the activity. create builds the injector, and injectMPresenter sets the presenter alone from a
 * given provider.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.MessageLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageLoginActivity_MembersInjector implements MembersInjector<MessageLoginActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<MessageLoginPresenter> mPresenterProvider;

  public MessageLoginActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<MessageLoginPresenter> mPresenterProvider) {
    // The asserts guard against null providers only when assertions are enabled at runtime.
    // Without them, a null provider is accepted here.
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

  public static MembersInjector<MessageLoginActivity> create(
      Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<MessageLoginPresenter> mPresenterProvider) {
    return new MessageLoginActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageLoginActivity instance) {
    // The explicit null check names the problem before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mLoadingDialog is set here, and the activity's onClick depends on it to show its prompts.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns only mPresenter, with no null check on instance, leaving the other injected fields as
   * they were.
   */
  public static void injectMPresenter(MessageLoginActivity instance, Provider<MessageLoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
