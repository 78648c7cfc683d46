/*
 * Builds MessageLoginPresenter objects for the graph: get() pulls an ApiService from the stored
 * provider and hands it to MessageLoginModule.provideMessageLoginPresenter. The module's method
 * constructs a new presenter every time and nothing here caches it, so repeated get() calls give
 * separate instances.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;
import com.elnoren.ui.presenter.MessageLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageLoginModule_ProvideMessageLoginPresenterFactory implements Factory<MessageLoginPresenter> {
  private final MessageLoginModule module;
  private final Provider<ApiService> apiServiceProvider;
  public MessageLoginModule_ProvideMessageLoginPresenterFactory(MessageLoginModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MessageLoginPresenter get() {
    // checkNotNull turns a null result into a NullPointerException with the message given, rather
    // than returning it.
    return Preconditions.checkNotNull(
        module.provideMessageLoginPresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageLoginPresenter> create(MessageLoginModule module, Provider<ApiService> apiServiceProvider) {
    return new MessageLoginModule_ProvideMessageLoginPresenterFactory(module, apiServiceProvider);
  }
}
