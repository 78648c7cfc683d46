/*
 * Gives a DetailsActivity its dependencies through Dagger's MembersInjector contract. The five
 * Provider objects passed to the constructor or to create are kept in final fields. Each
 * injectMembers call asks every provider for a value and writes it straight into the matching
 * activity field, so those fields must be reachable from this package. The static
 * injectMDetilsPresenter sets only the presenter.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.DetilsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {


    private final Provider<DetilsPresenter> mDetilsPresenterProvider;
    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null provider is
     * stored and fails later, on its first get in injectMembers.
     */
    public DetailsActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<DetilsPresenter> mDetilsPresenterProvider) {
        assert mToastUtilProvider != null;
        this.mToastUtilProvider = mToastUtilProvider;
        assert mLoadingDialogProvider != null;
        this.mLoadingDialogProvider = mLoadingDialogProvider;
        assert mSharedPrefHelperProvider != null;
        this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
        assert mUserProvider != null;
        this.mUserProvider = mUserProvider;
        assert mDetilsPresenterProvider != null;
        this.mDetilsPresenterProvider = mDetilsPresenterProvider;
    }
   private final Provider<ToastUtil> mToastUtilProvider;
   private final Provider<LoadingDialog> mLoadingDialogProvider;
   private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
   private final Provider<User> mUserProvider;
  /**
   * Forwards the five providers to the constructor in the same order and adds nothing.
   */
  public static MembersInjector<DetailsActivity> create(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<DetilsPresenter> mDetilsPresenterProvider) {
    return new DetailsActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mDetilsPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    // A null activity is rejected before any provider is asked, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injectMembers call; whether that returns a fresh or a
    // shared object depends on how the provider was bound.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mDetilsPresenter = mDetilsPresenterProvider.get();
  }

  /**
   * Sets the presenter field alone and leaves the other four untouched; there is no null check, so
   * a null instance fails with a NullPointerException on the field write.
   */
  public static void injectMDetilsPresenter(DetailsActivity instance, Provider<DetilsPresenter> mDetilsPresenterProvider) {
    instance.mDetilsPresenter = mDetilsPresenterProvider.get();
  }
}
