/*
 * Connects StartModule to the injection graph. Each request takes an ApiService from the injected
 * provider and turns it into a StartPresenter through the module's provider method.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.StartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls provideStartPresenter on every get(). This class keeps no instance, so scoped reuse comes
 * from the component.
 */
public final class StartModule_ProvideStartPresenterFactory implements Factory<StartPresenter> {
  private final StartModule module;

  /**
   * Kept as a Provider, so the component decides whether every get() sees the same ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  public StartModule_ProvideStartPresenterFactory(
      StartModule module, Provider<ApiService> apiServiceProvider) {
    // Enforced only when assertions are enabled. A null module otherwise fails inside get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StartPresenter get() {
    // ApiService is resolved again per call. A null presenter throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideStartPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that components use. It just calls the constructor, so the asserts there
   * are the only checks.
   */
  public static Factory<StartPresenter> create(
      StartModule module, Provider<ApiService> apiServiceProvider) {
    return new StartModule_ProvideStartPresenterFactory(module, apiServiceProvider);
  }
}
