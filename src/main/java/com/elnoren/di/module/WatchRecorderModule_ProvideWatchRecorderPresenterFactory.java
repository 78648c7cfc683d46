/*
 * Supplies WatchRecorderPresenter objects by passing an ApiService, fetched from the provider on
 * each call, to WatchRecorderModule.provideWatchRecorderPresenter. The module constructs a new
 * presenter every time and this class caches nothing, so each get() yields a separate instance.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.WatchRecorderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchRecorderModule_ProvideWatchRecorderPresenterFactory implements Factory<WatchRecorderPresenter> {
  private final WatchRecorderModule module;
  private final Provider<ApiService> mApiServiceProvider;
  public WatchRecorderModule_ProvideWatchRecorderPresenterFactory(WatchRecorderModule module, Provider<ApiService> mApiServiceProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public WatchRecorderPresenter get() {
    // A null result becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideWatchRecorderPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchRecorderPresenter> create(WatchRecorderModule module, Provider<ApiService> mApiServiceProvider) {
    return new WatchRecorderModule_ProvideWatchRecorderPresenterFactory(module, mApiServiceProvider);
  }
}
