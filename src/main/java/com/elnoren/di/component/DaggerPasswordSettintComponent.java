/*
 * Creates the dependency graph for PasswordSettingActivity behind the PasswordSettintComponent
 * interface. Callers set a PasswordSettingModule and an AppComponent on Builder, then call
 * build(), which wires the providers once. inject() then copies values into an activity. Five
 * providers hand out AppComponent values on every request. The PasswordSettingPresenter is made a
 * single time via PasswordSettingModule from the ApiService provider and returned on each later
 * request. Activities injected through one component instance thus share the presenter.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.PasswordSettingModule;
import com.elnoren.di.module.PasswordSettingModule_ProvidePasswordSettingPresenterFactory;
import com.elnoren.ui.activity.PasswordSettingActivity;
import com.elnoren.ui.activity.PasswordSettingActivity_MembersInjector;
import com.elnoren.ui.presenter.PasswordSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPasswordSettintComponent implements PasswordSettintComponent {
  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PasswordSettingPresenter> providePasswordSettingPresenterProvider;

  private MembersInjector<PasswordSettingActivity> passwordSettingActivityMembersInjector;

  /**
   * Only Builder.build() constructs this, having verified passwordSettingModule and appComponent
   * are present. The assert runs only when assertions are enabled.
   */
  private DaggerPasswordSettintComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies. The presenter provider needs getApiServiceProvider
   * already set, and the members injector needs all five providers plus the presenter provider,
   * because each create call copies the field values as they are at that moment.
   */
  private void initialize(final Builder builder) {

    // Each Factory keeps a final reference to the builder's AppComponent taken at construction.
    // Every get() calls the matching getter again without caching, and a null from it produces a
    // NullPointerException with the message shown.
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

    // Wrapping in ScopedProvider defers presenter creation to the first get(), which calls
    // PasswordSettingModule with the ApiService provider. The resulting presenter is then returned
    // for every later get() on this component.
    this.providePasswordSettingPresenterProvider =
        ScopedProvider.create(
            PasswordSettingModule_ProvidePasswordSettingPresenterFactory.create(
                builder.passwordSettingModule, getApiServiceProvider));

    this.passwordSettingActivityMembersInjector =
        PasswordSettingActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            providePasswordSettingPresenterProvider);
  }

  /**
   * All work is done by the injector. Successive activities share the PasswordSettingPresenter but
   * get the AppComponent-backed values requested again.
   */
  @Override
  public void inject(PasswordSettingActivity passwordSettingActivity) {
    passwordSettingActivityMembersInjector.injectMembers(passwordSettingActivity);
  }

  public static final class Builder {
    private PasswordSettingModule passwordSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields must be set. passwordSettingModule is checked before appComponent, so if both
     * are missing the exception names PasswordSettingModule.
     */
    public PasswordSettintComponent build() {
      if (passwordSettingModule == null) {
        throw new IllegalStateException(
            PasswordSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordSettintComponent(this);
    }

    /**
     * A null module fails immediately with a NullPointerException rather than at build().
     */
    public Builder passwordSettingModule(PasswordSettingModule passwordSettingModule) {
      this.passwordSettingModule = Preconditions.checkNotNull(passwordSettingModule);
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
     * Rejects null. The stored component is what every forwarding factory in initialize() copies
     * and queries.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
