/*
 * Produces WatchListPresenter objects by calling WatchListModule.provideWatchListPresenter with an
 * ApiService taken from the provider each time get() runs. The module constructs a new presenter
 * on every call and this factory holds no result, so it never shares presenters between calls.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.WatchListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchListModule_ProvideWatchListPresenterFactory implements Factory<WatchListPresenter> {
  private final WatchListModule module;
  private final Provider<ApiService> mApiServiceProvider;
  public WatchListModule_ProvideWatchListPresenterFactory(WatchListModule module, Provider<ApiService> mApiServiceProvider) {
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public WatchListPresenter get() {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideWatchListPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchListPresenter> create(WatchListModule module, Provider<ApiService> mApiServiceProvider) {
    return new WatchListModule_ProvideWatchListPresenterFactory(module, mApiServiceProvider);
  }
}
