/*
 * Dagger Factory for DetilsPresenter that holds a DetilsModule and a Provider of ApiService. Each
 * get() fetches an ApiService, passes it to prvoidDetilsPresenter and raises a
 * NullPointerException if that returns null; create is a static shortcut to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.DetilsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetilsModule_PrvoidDetilsPresenterFactory implements Factory<DetilsPresenter> {
  private final DetilsModule module;

  private final Provider<ApiService> mApiServiceProvider;

  public DetilsModule_PrvoidDetilsPresenterFactory(
      DetilsModule module, Provider<ApiService> mApiServiceProvider) {
    // The asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public DetilsPresenter get() {
    // Nothing is cached here, so every call builds a new presenter through the module.
    return Preconditions.checkNotNull(
        module.prvoidDetilsPresenter(mApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetilsPresenter> create(
      DetilsModule module, Provider<ApiService> mApiServiceProvider) {
    return new DetilsModule_PrvoidDetilsPresenterFactory(module, mApiServiceProvider);
  }
}
