/*
 * Supplies UserInfoPresenter objects: get() fetches an ApiService from the stored provider, passes
 * it to UserInfoModule.provideUserInfoPresent, then rejects a null result. The module constructs a
 * presenter per call and this class stores none, so each get() returns a distinct presenter.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.UserInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoPresentFactory implements Factory<UserInfoPresenter> {
  private final UserInfoModule module;
  private final Provider<ApiService> apiServiceProvider;
  public UserInfoModule_ProvideUserInfoPresentFactory(UserInfoModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserInfoPresent(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoPresenter> create(UserInfoModule module, Provider<ApiService> apiServiceProvider) {
    return new UserInfoModule_ProvideUserInfoPresentFactory(module, apiServiceProvider);
  }
}
