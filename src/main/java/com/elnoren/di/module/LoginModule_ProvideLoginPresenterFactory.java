/*
 * Supplies LoginPresenter objects by passing an ApiService, fetched from the stored provider on
 * each call, to LoginModule.provideLoginPresenter. Nothing is cached here, so every get() repeats
 * both the provider lookup and the module call.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;
  private final Provider<ApiService> mApiServiceProvider;
  public LoginModule_ProvideLoginPresenterFactory(LoginModule module, Provider<ApiService> mApiServiceProvider) {
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // A null return from the module method becomes a NullPointerException carrying the message
    // below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(LoginModule module, Provider<ApiService> mApiServiceProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, mApiServiceProvider);
  }
}
