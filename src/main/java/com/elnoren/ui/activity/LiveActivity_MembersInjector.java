/*
 * Injects a LiveActivity's dependencies through Dagger's MembersInjector contract. Five providers
 * given to the constructor or create are kept as final fields. Every injectMembers call reads one
 * value from each and writes it into the activity: the four base fields first, then
 * mLivePresenter. There is no separate static setter for the presenter.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {

    private final Provider<LivePresenter> mLivePresenterProvider;
    /**
     * The null checks are plain asserts, active only when assertions are enabled; otherwise a null
     * provider fails later in injectMembers.
     */
    public LiveActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<LivePresenter> mLivePresenterProvider) {
        assert mToastUtilProvider != null;
        this.mToastUtilProvider = mToastUtilProvider;
        assert mLoadingDialogProvider != null;
        this.mLoadingDialogProvider = mLoadingDialogProvider;
        assert mSharedPrefHelperProvider != null;
        this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
        assert mUserProvider != null;
        this.mUserProvider = mUserProvider;
        assert mLivePresenterProvider != null;
        this.mLivePresenterProvider = mLivePresenterProvider;
    }
   private final Provider<ToastUtil> mToastUtilProvider;
   private final Provider<LoadingDialog> mLoadingDialogProvider;
   private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
   private final Provider<User> mUserProvider;
  /**
   * Forwards to the constructor with the providers in the same order.
   */
  public static MembersInjector<LiveActivity> create(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<LivePresenter> mLivePresenterProvider) {
    return new LiveActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mLivePresenterProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    // A null target is rejected before any provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call; injecting the same activity again replaces all five
    // fields.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mLivePresenter = mLivePresenterProvider.get();
  }
}
