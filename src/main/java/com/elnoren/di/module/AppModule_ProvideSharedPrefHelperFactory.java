/*
 * Dagger Factory for SharedPrefHelper that keeps an AppModule and calls its
 * provideSharedPrefHelper on every get(), failing with a NullPointerException on a null result.
 */
package com.elnoren.di.module;

import com.elnoren.common.widget.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPrefHelperFactory
    implements Factory<SharedPrefHelper> {
  private final AppModule module;

  public AppModule_ProvideSharedPrefHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * This class stores no result, so repeated calls each reach the module method again.
   */
  @Override
  public SharedPrefHelper get() {
    return Preconditions.checkNotNull(
        module.provideSharedPrefHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefHelper> create(AppModule module) {
    return new AppModule_ProvideSharedPrefHelperFactory(module);
  }
}
