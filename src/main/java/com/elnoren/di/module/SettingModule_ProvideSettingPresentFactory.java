/*
 * Wraps SettingModule.provideSettingPresent as a Factory: get() asks the provider for an
 * ApiService, passes it to the module, and null-checks the resulting SettingPresenter. The module
 * always builds a new presenter and this class keeps none, so every call returns a fresh instance.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresentFactory implements Factory<SettingPresenter> {
  private final SettingModule module;
  private final Provider<ApiService> apiServiceProvider;
  public SettingModule_ProvideSettingPresentFactory(SettingModule module, Provider<ApiService> apiServiceProvider) {
    // Asserts apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSettingPresent(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingPresenter> create(SettingModule module, Provider<ApiService> apiServiceProvider) {
    return new SettingModule_ProvideSettingPresentFactory(module, apiServiceProvider);
  }
}
