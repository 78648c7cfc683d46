/*
 * Populates a ForgetPasswordActivity with four objects taken from an AppComponent and a
 * ForgetPasswordPresenter that ForgetPassworModule builds from the ApiService. Builder accepts the
 * module and the AppComponent, and build() stops with IllegalStateException if either is absent.
 * The constructor runs initialize once, creating providers so that each exists before the one that
 * consumes it. inject hands the activity to the members injector, which pulls from every provider.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.ForgetPassworModule;
import com.elnoren.di.module.ForgetPassworModule_ProvideForgetPasswordPresenterFactory;
import com.elnoren.ui.activity.ForgetPasswordActivity;
import com.elnoren.ui.activity.ForgetPasswordActivity_MembersInjector;
import com.elnoren.ui.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Each get on these AppComponent-backed providers calls the AppComponent again; no result is
   * stored.
   */
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<LoadingDialog> getLoadingDialogProvider;
  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;
  private Provider<User> getUserProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<ForgetPasswordPresenter> provideForgetPasswordPresenterProvider;
  /**
   * This is assigned last in initialize and used by inject.
   */
  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private DaggerForgetPasswordComponent(Builder builder) {  
    // This is enforced only when assertions are enabled; the constructor is private and called
    // only from build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // The AppComponent is captured here, when the provider object is built, not when get runs.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {  
        // A null from the AppComponent fails here with this message, so the activity never
        // receives null for this field.
        return Preconditions.checkNotNull(
            appComponent.getToastUtil(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getLoadingDialogProvider = new Factory<LoadingDialog>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoadingDialog get() {  
        return Preconditions.checkNotNull(
            appComponent.getLoadingDialog(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSharedPrefHelperProvider = new Factory<SharedPrefHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPrefHelper get() {  
        return Preconditions.checkNotNull(
            appComponent.getSharedPrefHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserProvider = new Factory<User>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public User get() {  
        return Preconditions.checkNotNull(
            appComponent.getUser(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiService get() {  
        return Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The factory receives the forgetPassworModule set on the builder and getApiServiceProvider,
    // which must be assigned before this line. ScopedProvider keeps the first presenter, so this
    // component hands out one instance.
    this.provideForgetPasswordPresenterProvider = ScopedProvider.create(ForgetPassworModule_ProvideForgetPasswordPresenterFactory.create(builder.forgetPassworModule, getApiServiceProvider));
    // Every argument must already be non-null, so this line stays after all provider assignments.
    this.forgetPasswordActivityMembersInjector = ForgetPasswordActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideForgetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {  
    // Repeated injections share one presenter but fetch the other four values again.
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  public static final class Builder {
    private ForgetPassworModule forgetPassworModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public ForgetPasswordComponent build() {  
      // Example: build() on a fresh Builder throws IllegalStateException
      // "com.elnoren.di.module.ForgetPassworModule must be set"; the AppComponent check is never
      // reached.
      if (forgetPassworModule == null) {
        throw new IllegalStateException(ForgetPassworModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }
  
    public Builder forgetPassworModule(ForgetPassworModule forgetPassworModule) {  
      // This throws NullPointerException on null. A later call replaces the stored module.
      this.forgetPassworModule = Preconditions.checkNotNull(forgetPassworModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // null still throws NullPointerException here, although the value is discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      // This is required by build(). A null argument throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
