/*
 * Fills a FeedbackActivity's fields for Dagger's MembersInjector contract. Five providers go in
 * through the constructor or create and are held as final fields. injectMembers then reads one
 * value from each and assigns it to the activity: the toast, loading dialog, preference helper and
 * user fields first, then the feedback presenter. The static injectMFeedbackPresenter repeats only
 * that last assignment.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {

    private final Provider<FeedbackPresenter> mFeedbackPresenterProvider;
    /**
     * Null providers are caught here only when assertions are enabled; with them disabled, the
     * null is stored and the NullPointerException surfaces at get time in injectMembers.
     */
    public FeedbackActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<FeedbackPresenter> mFeedbackPresenterProvider) {
        assert mToastUtilProvider != null;
        this.mToastUtilProvider = mToastUtilProvider;
        assert mLoadingDialogProvider != null;
        this.mLoadingDialogProvider = mLoadingDialogProvider;
        assert mSharedPrefHelperProvider != null;
        this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
        assert mUserProvider != null;
        this.mUserProvider = mUserProvider;
        assert mFeedbackPresenterProvider != null;
        this.mFeedbackPresenterProvider = mFeedbackPresenterProvider;
    }
   private final Provider<ToastUtil> mToastUtilProvider;
   private final Provider<LoadingDialog> mLoadingDialogProvider;
   private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
   private final Provider<User> mUserProvider;
  /**
   * Static factory with the same parameter order as the constructor; it only forwards them.
   */
  public static MembersInjector<FeedbackActivity> create(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<FeedbackPresenter> mFeedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mFeedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Fails fast on a null target, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injection, in this order; the shared base fields are set before the
    // presenter.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }

  /**
   * Reads only the presenter provider and writes only that field; a null instance throws a
   * NullPointerException on the assignment, since nothing checks it first.
   */
  public static void injectMFeedbackPresenter(FeedbackActivity instance, Provider<FeedbackPresenter> mFeedbackPresenterProvider) {
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }
}
