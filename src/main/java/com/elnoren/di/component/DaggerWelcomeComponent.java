/*
 * Builds the injector for WelcomeActivity. The Builder collects an AppComponent, initialize wraps
 * four of its accessor methods in Factory objects, and inject passes those factories to the
 * activity's fields through one members injector. No value is cached here, so each inject call
 * asks AppComponent again and gets whatever its own scoping returns.
 */
package com.elnoren.di.component;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.WelcomeModule;
import com.elnoren.ui.activity.WelcomeActivity;
import com.elnoren.ui.activity.WelcomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires WelcomeActivity with four objects from AppComponent. No presenter is provided, so
 * appComponent is the only required input.
 */
public final class DaggerWelcomeComponent implements WelcomeComponent {
  /**
   * Each of the four providers forwards to the matching AppComponent accessor and exists only to
   * feed the members injector.
   */
  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private DaggerWelcomeComponent(Builder builder) {
    // This is checked only when assertions are enabled, and build() already refuses a missing
    // appComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getToastUtilProvider =
        new Factory<ToastUtil>() {
          // The component is captured when the factory is created, so later changes to the Builder
          // do not reach an already built component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ToastUtil get() {
            // If getToastUtil returns null, inject throws NullPointerException with this message
            // rather than leaving the field null. The other three factories follow the same rule.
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

    // This must come last in initialize, because create receives the four providers and they have
    // to be assigned first.
    this.welcomeActivityMembersInjector =
        WelcomeActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    // Sets the activity's fields from the four providers. A second call fetches the values from
    // AppComponent again.
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  public static final class Builder {

    private AppComponent appComponent;

    private Builder() {}

    public WelcomeComponent build() {
      if (appComponent == null) {
        // Fails fast with the AppComponent canonical name followed by "must be set", because every
        // provider depends on it.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder welcomeModule(WelcomeModule welcomeModule) {
      // A null module still throws NullPointerException, even though nothing is stored.
      Preconditions.checkNotNull(welcomeModule);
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
      // Rejects null immediately, and a second call replaces the earlier component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
