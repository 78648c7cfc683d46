/*
 * Implements AppComponent by wrapping every module factory in a ScopedProvider. Each object is
 * created on its first request, and the same instance is returned afterwards for the life of this
 * component. The networking chain runs from OkHttpClient to Retrofit to ApiService, and the User
 * provider draws on the SharedPrefHelper provider. The getters just call get() on the matching
 * provider.
 */
package com.elnoren.di.component;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ApiServiceModule;
import com.elnoren.di.module.ApiServiceModule_ProvideApiServiceFactory;
import com.elnoren.di.module.ApiServiceModule_ProvideOkHttpClientFactory;
import com.elnoren.di.module.ApiServiceModule_ProvideRetrofitFactory;
import com.elnoren.di.module.AppModule;
import com.elnoren.di.module.AppModule_ProvideContextFactory;
import com.elnoren.di.module.AppModule_ProvideLoadingDialogFactory;
import com.elnoren.di.module.AppModule_ProvideSharedPrefHelperFactory;
import com.elnoren.di.module.AppModule_ProvideToastUtilFactory;
import com.elnoren.di.module.AppModule_ProvideUserFactory;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<ToastUtil> provideToastUtilProvider;
  private Provider<SharedPrefHelper> provideSharedPrefHelperProvider;
  private Provider<LoadingDialog> provideLoadingDialogProvider;
  private Provider<User> provideUserProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set appModule, optionally apiServiceModule, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are built in dependency order: each one must exist before it is passed to a
    // factory that needs it, e.g. the OkHttpClient provider before Retrofit, and Retrofit before
    // ApiService.
    this.provideContextProvider =
        ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule));
    this.provideRetrofitProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideRetrofitFactory.create(
                builder.apiServiceModule, provideOkHttpClientProvider));
    this.provideApiServiceProvider =
        ScopedProvider.create(
            ApiServiceModule_ProvideApiServiceFactory.create(
                builder.apiServiceModule, provideRetrofitProvider));
    this.provideToastUtilProvider =
        ScopedProvider.create(AppModule_ProvideToastUtilFactory.create(builder.appModule));
    this.provideSharedPrefHelperProvider =
        ScopedProvider.create(AppModule_ProvideSharedPrefHelperFactory.create(builder.appModule));
    this.provideLoadingDialogProvider =
        ScopedProvider.create(AppModule_ProvideLoadingDialogFactory.create(builder.appModule));
    // Reuses the scoped SharedPrefHelper provider, so the User is built from the same helper
    // instance that getSharedPrefHelper returns.
    this.provideUserProvider =
        ScopedProvider.create(
            AppModule_ProvideUserFactory.create(builder.appModule, provideSharedPrefHelperProvider));
  }

  @Override
  public Context getContext() {
    // The first call creates the Context through AppModule, and later calls return the cached one.
    return provideContextProvider.get();
  }

  @Override
  public ApiService getApiService() {
    // The first call triggers OkHttpClient and Retrofit creation if they have not been made yet.
    return provideApiServiceProvider.get();
  }

  @Override
  public ToastUtil getToastUtil() {
    return provideToastUtilProvider.get();
  }

  @Override
  public SharedPrefHelper getSharedPrefHelper() {
    return provideSharedPrefHelperProvider.get();
  }

  @Override
  public LoadingDialog getLoadingDialog() {
    return provideLoadingDialogProvider.get();
  }

  @Override
  public User getUser() {
    // Same User instance on every call once created.
    return provideUserProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private ApiServiceModule apiServiceModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default and must be supplied, otherwise build throws
      // IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // ApiServiceModule falls back to a fresh instance from its no-argument constructor when none
      // was set.
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected immediately with a NullPointerException from checkNotNull.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }
  }
}
