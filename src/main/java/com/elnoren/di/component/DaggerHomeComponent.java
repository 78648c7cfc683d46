/*
 * Builds the object graph for HomeActivity. A Builder collects a HomeModule and an AppComponent,
 * the constructor wires the providers once, and inject() fills an activity's fields. Five
 * providers forward to AppComponent getters. The HomePresenter provider builds its presenter
 * through HomeModule from the ApiService provider and keeps it. The members injector combines
 * these providers, so build() must succeed before inject() is called, and every activity injected
 * through one component instance shares them.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.HomeModule;
import com.elnoren.di.module.HomeModule_ProvideHomePresenterFactory;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.HomeActivity_MembersInjector;
import com.elnoren.ui.presenter.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<HomePresenter> provideHomePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked both required
   * inputs. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the later create calls read the provider fields at the moment they run. Moving
   * the presenter or injector lines above the other assignments would pass them null.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own final field when it is
    // created. get() calls the AppComponent getter afresh every time and turns a null result into
    // a NullPointerException with the message shown.
    this.getToastUtilProvider =
        new Factory<ToastUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ToastUtil get() {
            return Preconditions.checkNotNull(
                appComponent.getToastUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLoadingDialogProvider =
        new Factory<LoadingDialog>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoadingDialog get() {
            return Preconditions.checkNotNull(
                appComponent.getLoadingDialog(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSharedPrefHelperProvider =
        new Factory<SharedPrefHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPrefHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getSharedPrefHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserProvider =
        new Factory<User>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public User get() {
            return Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider makes the presenter lazy and single per component. The first get() asks
    // HomeModule for a presenter built with the ApiService provider, and later calls return that
    // same object.
    this.provideHomePresenterProvider =
        ScopedProvider.create(
            HomeModule_ProvideHomePresenterFactory.create(builder.homeModule, getApiServiceProvider));

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            provideHomePresenterProvider);
  }

  /**
   * Injecting two activities through one component gives them the same HomePresenter, while the
   * other four values are fetched from AppComponent again on each call.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. homeModule is checked first, so when neither is set the exception
     * names HomeModule.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build().
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
