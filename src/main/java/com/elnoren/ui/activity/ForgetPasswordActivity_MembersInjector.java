/*
 * Supplies a ForgetPasswordActivity with the values its injected fields need, under Dagger's
 * MembersInjector contract. The constructor, or create, stores five providers. injectMembers pulls
 * one value from each and assigns the base fields and then mForgetPasswordPresenter, the field
 * onClick in the activity relies on. injectMForgetPasswordPresenter is a static shortcut that sets
 * that presenter alone.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {

    private final Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider;
    /**
     * These asserts are skipped unless assertions are enabled, in which case a null provider is
     * only noticed when injectMembers calls get on it.
     */
    public ForgetPasswordActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
        assert mToastUtilProvider != null;
        this.mToastUtilProvider = mToastUtilProvider;
        assert mLoadingDialogProvider != null;
        this.mLoadingDialogProvider = mLoadingDialogProvider;
        assert mSharedPrefHelperProvider != null;
        this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
        assert mUserProvider != null;
        this.mUserProvider = mUserProvider;
        assert mForgetPasswordPresenterProvider != null;
        this.mForgetPasswordPresenterProvider = mForgetPasswordPresenterProvider;
    }
   private final Provider<ToastUtil> mToastUtilProvider;
   private final Provider<LoadingDialog> mLoadingDialogProvider;
   private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
   private final Provider<User> mUserProvider;
  /**
   * Plain static factory; it passes the providers unchanged to the constructor.
   */
  public static MembersInjector<ForgetPasswordActivity> create(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mForgetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The null target is refused before any provider runs, so no values are produced for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per provider per call; repeated injection of the same activity overwrites every
    // field with whatever the providers return at that time.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mForgetPasswordPresenter = mForgetPasswordPresenterProvider.get();
  }

  /**
   * No null check on instance, so a null target throws a NullPointerException at the assignment;
   * the other four fields are not touched.
   */
  public static void injectMForgetPasswordPresenter(ForgetPasswordActivity instance, Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    instance.mForgetPasswordPresenter = mForgetPasswordPresenterProvider.get();
  }
}
