/*
 * Fills the injectable fields of WatchRecorderActivity from five providers that are handed in at
 * construction. create is a static factory that only forwards to the constructor. injectMembers
 * pulls one value from each provider and assigns it. injectMWatchRecorder sets only the
 * mWatchRecorder field, for callers that need just that one.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.component.WatchRecorderCommponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchRecorderActivity_MembersInjector
    implements MembersInjector<WatchRecorderActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<WatchRecorderCommponent> mWatchRecorderProvider;

  public WatchRecorderActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider,
      Provider<WatchRecorderCommponent> mWatchRecorderProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mWatchRecorderProvider != null;
    this.mWatchRecorderProvider = mWatchRecorderProvider;
  }

  public static MembersInjector<WatchRecorderActivity> create(Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider,
      Provider<WatchRecorderCommponent> mWatchRecorderProvider) {
    return new WatchRecorderActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider,
        mSharedPrefHelperProvider, mUserProvider, mWatchRecorderProvider);
  }

  @Override
  public void injectMembers(WatchRecorderActivity instance) {
    // A null activity is rejected up front with a descriptive message rather than failing on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection. Whether two activities end up sharing an
    // instance is decided by the provider, not here.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mWatchRecorder = mWatchRecorderProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance, so a null instance fails on the
   * assignment itself.
   */
  public static void injectMWatchRecorder(WatchRecorderActivity instance,
      Provider<WatchRecorderCommponent> mWatchRecorderProvider) {
    instance.mWatchRecorder = mWatchRecorderProvider.get();
  }
}
