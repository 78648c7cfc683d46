/*
 * Dagger Factory for User that needs both an AppModule and a Provider of SharedPrefHelper. Each
 * get() first obtains a SharedPrefHelper from that provider, then passes it to provideUser, and
 * throws a NullPointerException if the module returns null.
 */
package com.elnoren.di.module;

import com.elnoren.api.entity.User;
import com.elnoren.common.widget.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserFactory implements Factory<User> {
  private final AppModule module;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  public AppModule_ProvideUserFactory(
      AppModule module, Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    // The asserts only run when assertions are enabled; with them off, a null argument fails later
    // inside get().
    assert module != null;
    this.module = module;
    assert sharedPrefHelperProvider != null;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public User get() {
    // The provider is asked for a helper each time, so its own scoping decides whether the same
    // helper comes back.
    return Preconditions.checkNotNull(
        module.provideUser(sharedPrefHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<User> create(
      AppModule module, Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new AppModule_ProvideUserFactory(module, sharedPrefHelperProvider);
  }
}
