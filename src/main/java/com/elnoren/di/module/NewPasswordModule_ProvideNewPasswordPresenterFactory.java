/*
 * Adapts NewPasswordModule.provideNewPasswordPresenter to a Factory: each get() fetches an
 * ApiService from the provider, passes it to the module, and returns the presenter after a null
 * check. The module method builds a fresh presenter on every call, and this class keeps none.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.NewPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPasswordModule_ProvideNewPasswordPresenterFactory implements Factory<NewPasswordPresenter> {
  private final NewPasswordModule module;
  private final Provider<ApiService> apiServiceProvider;
  public NewPasswordModule_ProvideNewPasswordPresenterFactory(NewPasswordModule module, Provider<ApiService> apiServiceProvider) {
    // Asserts fire only when assertions are enabled, so without them null arguments are stored
    // silently.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewPasswordPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNewPasswordPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPasswordPresenter> create(NewPasswordModule module, Provider<ApiService> apiServiceProvider) {
    return new NewPasswordModule_ProvideNewPasswordPresenterFactory(module, apiServiceProvider);
  }
}
