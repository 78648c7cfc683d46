/*
 * Dagger Factory that makes AboutPresenter instances on demand. It keeps the AboutModule and a
 * Provider of ApiService. Each get() pulls an ApiService, hands it to provideAboutPresenter and
 * rejects a null result, while create is a static shortcut to the constructor.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<ApiService> apiServiceProvider;

  public AboutModule_ProvideAboutPresenterFactory(
      AboutModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AboutPresenter get() {
    // checkNotNull throws a NullPointerException with this message on a null result; nothing is
    // cached, so each call builds a new presenter.
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutPresenter> create(
      AboutModule module, Provider<ApiService> apiServiceProvider) {
    return new AboutModule_ProvideAboutPresenterFactory(module, apiServiceProvider);
  }
}
