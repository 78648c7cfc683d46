/*
 * Dagger Factory for HomePresenter that holds a HomeModule and a Provider of ApiService. Each
 * get() obtains an ApiService, passes it to provideHomePresenter and throws a NullPointerException
 * on null; create is a static shortcut to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<ApiService> apiServiceProvider;

  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts reject null arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomePresenter get() {
    // Nothing is cached here, so each call yields a fresh presenter from the module.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(
      HomeModule module, Provider<ApiService> apiServiceProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, apiServiceProvider);
  }
}
