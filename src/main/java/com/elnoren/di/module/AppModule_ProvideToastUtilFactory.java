/*
 * Dagger Factory for ToastUtil that keeps an AppModule and delegates each get() to
 * provideToastUtil, throwing a NullPointerException if the module returns null.
 */
package com.elnoren.di.module;

import com.elnoren.common.Utils.ToastUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideToastUtilFactory implements Factory<ToastUtil> {
  private final AppModule module;

  public AppModule_ProvideToastUtilFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * This class keeps nothing between calls, so each get() goes back to the module.
   */
  @Override
  public ToastUtil get() {
    return Preconditions.checkNotNull(
        module.provideToastUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToastUtil> create(AppModule module) {
    return new AppModule_ProvideToastUtilFactory(module);
  }
}
