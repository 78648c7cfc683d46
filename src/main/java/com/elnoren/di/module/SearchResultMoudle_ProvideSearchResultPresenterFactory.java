/*
 * Supplies SearchResultPresenter objects by calling
 * SearchResultMoudle.provideSearchResultPresenter with an ApiService fetched from the stored
 * provider on each get(). That module method constructs a presenter every time and no field here
 * keeps one, so each get() returns a new object.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.SearchResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultMoudle_ProvideSearchResultPresenterFactory implements Factory<SearchResultPresenter> {
  private final SearchResultMoudle module;
  private final Provider<ApiService> apiServiceProvider;
  public SearchResultMoudle_ProvideSearchResultPresenterFactory(SearchResultMoudle module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Null is not passed through; checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSearchResultPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultPresenter> create(SearchResultMoudle module, Provider<ApiService> apiServiceProvider) {
    return new SearchResultMoudle_ProvideSearchResultPresenterFactory(module, apiServiceProvider);
  }
}
