/*
 * Dagger Factory for FeedbackPresenter that keeps a FeedbackModule and a Provider of ApiService.
 * Each get() pulls an ApiService, hands it to provideFeedbackPresenter and rejects a null result
 * with a NullPointerException; create simply forwards to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.FeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final FeedbackModule module;

  private final Provider<ApiService> mApiServiceProvider;

  public FeedbackModule_ProvideFeedbackPresenterFactory(
      FeedbackModule module, Provider<ApiService> mApiServiceProvider) {
    // The assert checks happen only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // This class stores no result, so each call reaches the module, which creates a new presenter.
    return Preconditions.checkNotNull(
        module.provideFeedbackPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackPresenter> create(
      FeedbackModule module, Provider<ApiService> mApiServiceProvider) {
    return new FeedbackModule_ProvideFeedbackPresenterFactory(module, mApiServiceProvider);
  }
}
