/*
 * Bridges ForgetPassworModule into the injection graph. An ApiService taken from the provider
 * becomes the argument of the module's provider method, and the resulting presenter is returned
 * unchanged unless it is null.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.ForgetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls provideForgetPasswordPresenter on every get(). This class keeps no instance, so scoped reuse comes
 * from the component.
 */
public final class ForgetPassworModule_ProvideForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  private final ForgetPassworModule module;

  /**
   * Holding a Provider rather than an ApiService lets the component pass a scoped or an unscoped
   * source without any change to this class.
   */
  private final Provider<ApiService> apiServiceProvider;

  public ForgetPassworModule_ProvideForgetPasswordPresenterFactory(
      ForgetPassworModule module, Provider<ApiService> apiServiceProvider) {
    // Enforced only when assertions are enabled. A null module otherwise fails inside get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // ApiService is resolved again per call. A null presenter throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideForgetPasswordPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that components use to build this factory. It is equal to the public
   * constructor and adds no checks.
   */
  public static Factory<ForgetPasswordPresenter> create(
      ForgetPassworModule module, Provider<ApiService> apiServiceProvider) {
    return new ForgetPassworModule_ProvideForgetPasswordPresenterFactory(module, apiServiceProvider);
  }
}
