/*
 * Dagger Factory for LoadingDialog that keeps an AppModule and calls its provideLoadingDialog on
 * every get(), throwing a NullPointerException if that returns null.
 */
package com.elnoren.di.module;

import com.elnoren.common.widget.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoadingDialogFactory
    implements Factory<LoadingDialog> {
  private final AppModule module;

  public AppModule_ProvideLoadingDialogFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No caching happens in this class; any reuse of one dialog is left to the module or the
   * component.
   */
  @Override
  public LoadingDialog get() {
    return Preconditions.checkNotNull(
        module.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingDialog> create(AppModule module) {
    return new AppModule_ProvideLoadingDialogFactory(module);
  }
}
