/*
 * Dagger Factory that makes AvatarSettingPresenter instances. It holds the AvatarSettingModule and
 * a Provider of ApiService. Each get() takes an ApiService from the provider, passes it to
 * provideAvatarSettingPresenter and rejects null, and create is a static shortcut to the
 * constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.AvatarSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvatarSettingModule_ProvideAvatarSettingPresenterFactory
    implements Factory<AvatarSettingPresenter> {
  private final AvatarSettingModule module;

  private final Provider<ApiService> apiServiceProvider;

  public AvatarSettingModule_ProvideAvatarSettingPresenterFactory(
      AvatarSettingModule module, Provider<ApiService> apiServiceProvider) {
    // These null checks take effect only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AvatarSettingPresenter get() {
    // A null from the module raises a NullPointerException with this message; since nothing is
    // cached, each call yields a new presenter.
    return Preconditions.checkNotNull(
        module.provideAvatarSettingPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarSettingPresenter> create(
      AvatarSettingModule module, Provider<ApiService> apiServiceProvider) {
    return new AvatarSettingModule_ProvideAvatarSettingPresenterFactory(module, apiServiceProvider);
  }
}
