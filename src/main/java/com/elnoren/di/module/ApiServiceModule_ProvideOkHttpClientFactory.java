/*
 * Supplies OkHttpClient by calling ApiServiceModule.provideOkHttpClient on each get(), without
 * caching the result.
 */
package com.elnoren.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module);
  }
}
