/*
 * Fills the injectable fields of a WatchListActivity from five providers: toast helper, loading
 * dialog, shared-preference helper, user and list presenter. The constructor and create only keep
 * the providers. Each injectMembers call asks every provider for its value and writes it into the
 * activity, so the activity is ready once that call returns. The static method re-injects only the
 * presenter.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.WatchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchListActivity_MembersInjector implements MembersInjector<WatchListActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<WatchListPresenter> mWatchListPresenterProvider;

  public WatchListActivity_MembersInjector(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<WatchListPresenter> mWatchListPresenterProvider) {
    // Null checks here take effect only with JVM assertions enabled; otherwise a null provider
    // fails later, when injectMembers calls get on it.
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mWatchListPresenterProvider != null;
    this.mWatchListPresenterProvider = mWatchListPresenterProvider;
  }

  public static MembersInjector<WatchListActivity> create(
      Provider<ToastUtil> mToastUtilProvider,
      Provider<LoadingDialog> mLoadingDialogProvider,
      Provider<SharedPrefHelper> mSharedPrefHelperProvider,
      Provider<User> mUserProvider,
      Provider<WatchListPresenter> mWatchListPresenterProvider) {
    return new WatchListActivity_MembersInjector(
        mToastUtilProvider,
        mLoadingDialogProvider,
        mSharedPrefHelperProvider,
        mUserProvider,
        mWatchListPresenterProvider);
  }

  @Override
  public void injectMembers(WatchListActivity instance) {
    // Rejects a null activity with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    // The user value is fetched anew on every injectMembers call and is not updated afterwards by
    // this class.
    instance.mUser = mUserProvider.get();
    instance.mWatchListPresenter = mWatchListPresenterProvider.get();
  }

  /**
   * Writes only mWatchListPresenter, leaving the other injected fields as they were.
   */
  public static void injectMWatchListPresenter(
      WatchListActivity instance, Provider<WatchListPresenter> mWatchListPresenterProvider) {
    instance.mWatchListPresenter = mWatchListPresenterProvider.get();
  }
}
