/*
 * Adapts RegistModule.provideRegistPresenter to the Factory interface: get() draws an ApiService
 * from the provider, passes it to the module, and null-checks the result before returning it. The
 * module constructs a new RegistPresenter per call and this class caches nothing.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.RegistPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistModule_ProvideRegistPresenterFactory implements Factory<RegistPresenter> {
  private final RegistModule module;
  private final Provider<ApiService> apiServiceProvider;
  public RegistModule_ProvideRegistPresenterFactory(RegistModule module, Provider<ApiService> apiServiceProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegistPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRegistPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistPresenter> create(RegistModule module, Provider<ApiService> apiServiceProvider) {
    return new RegistModule_ProvideRegistPresenterFactory(module, apiServiceProvider);
  }
}
