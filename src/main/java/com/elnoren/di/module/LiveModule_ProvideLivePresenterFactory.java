/*
 * Dagger Factory for LivePresenter that keeps a LiveModule and a Provider of ApiService. Every
 * get() pulls an ApiService, hands it to provideLivePresenter and throws a NullPointerException if
 * the result is null; create only forwards to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.LivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveModule_ProvideLivePresenterFactory implements Factory<LivePresenter> {
  private final LiveModule module;

  private final Provider<ApiService> mApiServiceProvider;

  public LiveModule_ProvideLivePresenterFactory(
      LiveModule module, Provider<ApiService> mApiServiceProvider) {
    // The asserts take effect only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public LivePresenter get() {
    // This class stores nothing between calls, so each get() makes a new presenter through the
    // module.
    return Preconditions.checkNotNull(
        module.provideLivePresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePresenter> create(
      LiveModule module, Provider<ApiService> mApiServiceProvider) {
    return new LiveModule_ProvideLivePresenterFactory(module, mApiServiceProvider);
  }
}
