/*
 * Builds the injector for UserInfoActivity from a UserInfoModule and an AppComponent. Once both
 * are set, build calls the private constructor, which runs initialize a single time. That creates
 * five factories forwarding to AppComponent, a presenter provider that remembers its first result
 * and is built from the module and the ApiService factory, and a members injector combining them.
 * inject then fills an activity's fields from these providers, and the ActivityModule setter only
 * checks its argument for null.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.UserInfoModule;
import com.elnoren.di.module.UserInfoModule_ProvideUserInfoPresentFactory;
import com.elnoren.ui.activity.UserInfoActivity;
import com.elnoren.ui.activity.UserInfoActivity_MembersInjector;
import com.elnoren.ui.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * User info component. UserInfoPresenter is made once per component instance; the other objects come from AppComponent.
 */
public final class DaggerUserInfoCompont implements UserInfoCompont {
  /**
   * No value is stored in these providers; every get is a new call into AppComponent.
   */
  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<UserInfoPresenter> provideUserInfoPresentProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private DaggerUserInfoCompont(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // AppComponent returning null makes this get throw a NullPointerException with the message
    // below instead of injecting null.
    this.getToastUtilProvider =
        new Factory<ToastUtil>() {
          // The AppComponent is read from the Builder as initialize runs and kept in this factory
          // for the life of the component.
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
                appComponent.getSharedPrefHelper(), "Cannot return null from a non-@Nullable component method");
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

    // ScopedProvider calls the module factory once, on the first get, and hands back that
    // UserInfoPresenter on every later get, so all activities injected here share it along with
    // the ApiService it was given.
    this.provideUserInfoPresentProvider =
        ScopedProvider.create(
            UserInfoModule_ProvideUserInfoPresentFactory.create(builder.userInfoModule, getApiServiceProvider));

    // The injector holds the providers rather than their results, so it must come after all of
    // them; its five arguments must line up with UserInfoActivity_MembersInjector.create.
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            provideUserInfoPresentProvider);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    // Injection reads the providers at this moment, so each activity gets AppComponent objects
    // fetched now and the one scoped presenter.
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserInfoCompont build() {
      // The module check runs first, so if both inputs are missing, the UserInfoModule error is
      // the one reported.
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoCompont(this);
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only a null check is made; the module is not stored and nothing reads it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
