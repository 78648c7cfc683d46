/*
 * Provides NewPasswordActivity with its dependencies. A Builder holding a NewPasswordModule and an
 * AppComponent is turned by build() into a component whose initialize() links providers once.
 * inject() then applies them to an activity. Toast, loading dialog, shared preferences, user and
 * ApiService values are taken from AppComponent every time they are requested. The
 * NewPasswordPresenter is built lazily through NewPasswordModule from the ApiService provider and
 * kept for the component's life, so all activities it injects share it.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.NewPasswordModule;
import com.elnoren.di.module.NewPasswordModule_ProvideNewPasswordPresenterFactory;
import com.elnoren.ui.activity.NewPasswordActivity;
import com.elnoren.ui.activity.NewPasswordActivity_MembersInjector;
import com.elnoren.ui.presenter.NewPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNewPasswordComponent implements NewPasswordComponent {
  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<NewPasswordPresenter> provideNewPasswordPresenterProvider;

  private MembersInjector<NewPasswordActivity> newPasswordActivityMembersInjector;

  /**
   * Callable only from Builder.build(), which guarantees both module and parent component are
   * non-null. The assert fires only with assertions enabled.
   */
  private DaggerNewPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory and the members injector read the provider fields when they are created.
   * Those fields are therefore assigned earlier in this method, since a later assignment would
   * leave the injector holding null.
   */
  private void initialize(final Builder builder) {

    // The anonymous Factory takes a final copy of builder.appComponent at construction. Each get()
    // calls getToastUtil() anew, and a null result is turned into a NullPointerException with the
    // message shown.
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

    // The ApiService provider, not a resolved ApiService, goes to NewPasswordModule's factory.
    // ScopedProvider keeps the first presenter it produces and returns it on all later get()
    // calls.
    this.provideNewPasswordPresenterProvider =
        ScopedProvider.create(
            NewPasswordModule_ProvideNewPasswordPresenterFactory.create(
                builder.newPasswordModule, getApiServiceProvider));

    this.newPasswordActivityMembersInjector =
        NewPasswordActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            provideNewPasswordPresenterProvider);
  }

  /**
   * Repeated calls reuse the single NewPasswordPresenter while fetching fresh values for the other
   * four fields from AppComponent.
   */
  @Override
  public void inject(NewPasswordActivity newPasswordActivity) {
    newPasswordActivityMembersInjector.injectMembers(newPasswordActivity);
  }

  public static final class Builder {
    private NewPasswordModule newPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Refuses to build unless both setters received non-null values. newPasswordModule is checked
     * first and is named when both are missing.
     */
    public NewPasswordComponent build() {
      if (newPasswordModule == null) {
        throw new IllegalStateException(
            NewPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPasswordComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException. A second call overwrites the first module.
     */
    public Builder newPasswordModule(NewPasswordModule newPasswordModule) {
      this.newPasswordModule = Preconditions.checkNotNull(newPasswordModule);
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

    /**
     * Null is refused here. The stored component backs every forwarding provider built in
     * initialize().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
