/*
 * Prepares SettingActivity instances by injecting a ToastUtil, a LoadingDialog, a SharedPrefHelper
 * and a User, all fetched from a parent AppComponent. The Builder only demands the AppComponent;
 * build() verifies it, and initialize() builds one forwarding provider per getter plus the members
 * injector that uses them. inject() reads those providers, and nothing here is cached between
 * injections.
 */
package com.elnoren.di.component;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.SettingModule;
import com.elnoren.ui.activity.SettingActivity;
import com.elnoren.ui.activity.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingCommponent implements SettingCommponent {
  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<User> getUserProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingCommponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // Bound when initialize() runs, so later changes to the builder leave this component
      // unaffected.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {
        // Forwards to the AppComponent each time; a null result is turned into
        // NullPointerException with the given message instead of being injected.
        return Preconditions.checkNotNull(appComponent.getToastUtil(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getLoadingDialogProvider = new Factory<LoadingDialog>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoadingDialog get() {
        return Preconditions.checkNotNull(appComponent.getLoadingDialog(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSharedPrefHelperProvider = new Factory<SharedPrefHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPrefHelper get() {
        return Preconditions.checkNotNull(appComponent.getSharedPrefHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserProvider = new Factory<User>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public User get() {
        return Preconditions.checkNotNull(appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Placed after the four provider assignments because it receives the provider objects;
    // reversing the order would give it nulls.
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    // Each call asks every provider anew, so two activities receive the same objects only when the
    // AppComponent itself returns the same ones.
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public SettingCommponent build() {
      // Without an AppComponent the build stops here with IllegalStateException instead of failing
      // inside injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingCommponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder settingModule(SettingModule settingModule) {
      // Checks for null and then ignores the module, since nothing reads it.
      Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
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
