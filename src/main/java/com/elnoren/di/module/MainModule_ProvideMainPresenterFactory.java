/*
 * Produces MainPresenter objects by calling MainModule.provideMainPresenter with an ApiService
 * taken from the provider at the moment of the call. That method always runs new MainPresenter and
 * this class stores no result, so each get() returns a distinct presenter.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;
  private final Provider<ApiService> mApiServiceProvider;
  public MainModule_ProvideMainPresenterFactory(MainModule module, Provider<ApiService> mApiServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(MainModule module, Provider<ApiService> mApiServiceProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, mApiServiceProvider);
  }
}
