/*
 * Fills the injectable fields of a SearchResultActivity from five providers held since
 * construction. The constructor or the static create factory stores the providers, and
 * injectMembers later pulls one value from each and assigns it to the matching field, in
 * declaration order. The static injectMSearchResultPresenter sets only the presenter field from a
 * provider passed by the caller, without needing an instance of this injector.
 */
package com.elnoren.ui.activity;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<LoadingDialog> mLoadingDialogProvider;
  private final Provider<SharedPrefHelper> mSharedPrefHelperProvider;
  private final Provider<User> mUserProvider;
  private final Provider<SearchResultPresenter> mSearchResultPresenterProvider;

  /**
   * The asserts only run when Java assertions are enabled; without them a null provider is stored
   * as is and fails only at its first get call inside injectMembers.
   */
  public SearchResultActivity_MembersInjector(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<SearchResultPresenter> mSearchResultPresenterProvider) {  
    assert mToastUtilProvider != null;
    this.mToastUtilProvider = mToastUtilProvider;
    assert mLoadingDialogProvider != null;
    this.mLoadingDialogProvider = mLoadingDialogProvider;
    assert mSharedPrefHelperProvider != null;
    this.mSharedPrefHelperProvider = mSharedPrefHelperProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mSearchResultPresenterProvider != null;
    this.mSearchResultPresenterProvider = mSearchResultPresenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(Provider<ToastUtil> mToastUtilProvider, Provider<LoadingDialog> mLoadingDialogProvider, Provider<SharedPrefHelper> mSharedPrefHelperProvider, Provider<User> mUserProvider, Provider<SearchResultPresenter> mSearchResultPresenterProvider) {  
      return new SearchResultActivity_MembersInjector(mToastUtilProvider, mLoadingDialogProvider, mSharedPrefHelperProvider, mUserProvider, mSearchResultPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {  
    // The null check comes before any provider is asked for a value, so a null instance triggers
    // no get call at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call invokes get again on every provider, so what the activity receives,
    // new or shared, is decided by how each provider is bound.
    instance.mToastUtil = mToastUtilProvider.get();
    instance.mLoadingDialog = mLoadingDialogProvider.get();
    instance.mSharedPrefHelper = mSharedPrefHelperProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mSearchResultPresenter = mSearchResultPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance, so a null activity fails on the
   * field assignment.
   */
  public static void injectMSearchResultPresenter(SearchResultActivity instance, Provider<SearchResultPresenter> mSearchResultPresenterProvider) {  
    instance.mSearchResultPresenter = mSearchResultPresenterProvider.get();
  }
}
