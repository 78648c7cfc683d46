/*
 * Dagger members injector that fills five fields of an AboutActivity from five providers: a toast
 * helper, a loading dialog, a preferences helper, the user and the about presenter. create or the
 * constructor stores the providers, and injectMembers then calls get() on each and assigns the
 * result, so every injection takes whatever instance the provider yields at that moment.
 * injectMAboutPresenter sets only the presenter.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<AboutPresenter> mAboutPresenterProvider;

  public AboutActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mAboutPresenterProvider != null;
    this.mAboutPresenterProvider = mAboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    return new AboutActivity_MembersInjector(
        mToastUtilProvider,
        mLoadingDialogProvider,
        mSharedPrefHelperProvider,
        mUserProvider,
        mAboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null target is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a fresh or a scoped instance, depending on how the component binds
    // that type.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mAboutPresenter = mAboutPresenterProvider.get();
  }

  /**
   * Sets only mAboutPresenter and leaves the other four fields untouched.
   */
  public static void injectMAboutPresenter(AboutActivity instance,
      Provider<AboutPresenter> mAboutPresenterProvider) {
    instance.mAboutPresenter = mAboutPresenterProvider.get();
  }
}
