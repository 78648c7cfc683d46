/*
 * Dagger Factory for ChangePasswordPresenter that keeps a ChangePasswordModule and a Provider of
 * ApiService. Every get() draws an ApiService from the provider, hands it to
 * provideChangePasswordPresenter and fails with a NullPointerException on a null result; create is
 * a static shortcut to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePasswordPresenterFactory
    implements Factory<ChangePasswordPresenter> {
  private final ChangePasswordModule module;

  private final Provider<ApiService> mApiServiceProvider;

  public ChangePasswordModule_ProvideChangePasswordPresenterFactory(
      ChangePasswordModule module, Provider<ApiService> mApiServiceProvider) {
    // These asserts only guard against null arguments when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // No caching happens in this class, so each call reaches the module, which builds a fresh
    // presenter every time.
    return Preconditions.checkNotNull(
        module.provideChangePasswordPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordPresenter> create(
      ChangePasswordModule module, Provider<ApiService> mApiServiceProvider) {
    return new ChangePasswordModule_ProvideChangePasswordPresenterFactory(module, mApiServiceProvider);
  }
}
