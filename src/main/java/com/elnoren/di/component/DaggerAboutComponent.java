/*
 * Implements AboutComponent by wiring providers once at construction and then using them on each
 * inject call. Five providers simply call the matching AppComponent getter each time. The
 * AboutPresenter provider builds the presenter from AboutModule with the API service and keeps
 * that one instance, and a members injector applies all five values to AboutActivity. Instances
 * come only from Builder, which insists on both an AboutModule and an AppComponent.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.AboutModule;
import com.elnoren.di.module.AboutModule_ProvideAboutPresenterFactory;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.ui.activity.AboutActivity;
import com.elnoren.ui.activity.AboutActivity_MembersInjector;
import com.elnoren.ui.presenter.AboutPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<LoadingDialog> getLoadingDialogProvider;
  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;
  private Provider<User> getUserProvider;
  private Provider<ApiService> getApiServiceProvider;
  /**
   * Cached per component instance, so repeated inject calls on one component share a single
   * presenter.
   */
  private Provider<AboutPresenter> provideAboutPresenterProvider;

  private DaggerAboutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set the module and AppComponent on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getToastUtilProvider =
        new Factory<ToastUtil>() {
          // Captures the AppComponent reference from the builder at construction; get() asks it
          // afresh on every call.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ToastUtil get() {
            // A null from the AppComponent getter fails here with a NullPointerException instead
            // of being injected.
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
                appComponent.getLoadingDialog(),
                "Cannot return null from a non-@Nullable component method");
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
                appComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must come after getApiServiceProvider is assigned, because that provider is passed in;
    // ScopedProvider keeps the first presenter it gets.
    this.provideAboutPresenterProvider =
        ScopedProvider.create(
            AboutModule_ProvideAboutPresenterFactory.create(
                builder.aboutModule, getApiServiceProvider));
    // Assigned last because it needs all five providers above.
    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            provideAboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity activity) {
    // Sets the activity's injected members from the providers. The presenter is shared across
    // calls, and the other values are fetched from AppComponent each time.
    aboutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutModule aboutModule;
    private AppComponent appComponent;

    private Builder() {}

    public AboutComponent build() {
      // Both checks run at build time, so a missing dependency throws IllegalStateException naming
      // the absent class instead of failing during injection.
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is null-checked and then dropped, since nothing in this component reads it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
