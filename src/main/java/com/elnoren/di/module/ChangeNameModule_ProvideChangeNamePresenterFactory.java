/*
 * Dagger Factory for ChangeNamePresenter that holds a ChangeNameModule and a Provider of
 * ApiService. Each get() fetches an ApiService, passes it to provideChangeNamePresenter and turns
 * a null result into a NullPointerException; create only forwards to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.ChangeNamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameModule_ProvideChangeNamePresenterFactory
    implements Factory<ChangeNamePresenter> {
  private final ChangeNameModule module;

  private final Provider<ApiService> mApiServiceProvider;

  public ChangeNameModule_ProvideChangeNamePresenterFactory(
      ChangeNameModule module, Provider<ApiService> mApiServiceProvider) {
    // The asserts reject nulls only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public ChangeNamePresenter get() {
    // Nothing is stored here, and the module uses new, so each get() yields a distinct presenter;
    // any sharing must come from the component's scoping.
    return Preconditions.checkNotNull(
        module.provideChangeNamePresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeNamePresenter> create(
      ChangeNameModule module, Provider<ApiService> mApiServiceProvider) {
    return new ChangeNameModule_ProvideChangeNamePresenterFactory(module, mApiServiceProvider);
  }
}
