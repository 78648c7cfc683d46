/*
 * Provides PasswordSettingPresenter objects by delegating to
 * PasswordSettingModule.providePasswordSettingPresenter, feeding it an ApiService obtained from
 * the provider at call time. That module method always constructs a new presenter and no field
 * here holds the result, so two get() calls yield two different presenters.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.PasswordSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordSettingModule_ProvidePasswordSettingPresenterFactory implements Factory<PasswordSettingPresenter> {
  private final PasswordSettingModule module;
  private final Provider<ApiService> apiServiceProvider;
  public PasswordSettingModule_ProvidePasswordSettingPresenterFactory(PasswordSettingModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PasswordSettingPresenter get() {
    // A null from the module is rejected with a NullPointerException bearing this message.
    return Preconditions.checkNotNull(
        module.providePasswordSettingPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordSettingPresenter> create(PasswordSettingModule module, Provider<ApiService> apiServiceProvider) {
    return new PasswordSettingModule_ProvidePasswordSettingPresenterFactory(module, apiServiceProvider);
  }
}
