/*
 * Fills an avatar-settings activity's fields from two sources: five objects fetched on demand from
 * an AppComponent, and a presenter that AvatarSettingModule builds from the ApiService. A Builder
 * collects the module and the AppComponent, and build() refuses to go on if either is missing. The
 * constructor then runs initialize once to create the providers. inject hands an activity to the
 * members injector, which reads each provider. Providers are created in dependency order, because
 * later ones receive earlier ones as arguments.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.AvatarSettingModule;
import com.elnoren.di.module.AvatarSettingModule_ProvideAvatarSettingPresenterFactory;
import com.elnoren.ui.activity.AvatarSettingActivity;
import com.elnoren.ui.activity.AvatarSettingActivity_MembersInjector;
import com.elnoren.ui.presenter.AvatarSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAvatarSettingComponent implements AvatarSettingComponent {
  /**
   * Each of the five AppComponent-backed providers asks the AppComponent again on every get and
   * keeps no value of its own.
   */
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<LoadingDialog> getLoadingDialogProvider;
  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;
  private Provider<User> getUserProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<AvatarSettingPresenter> provideAvatarSettingPresenterProvider;
  private MembersInjector<AvatarSettingActivity> avatarSettingActivityMembersInjector;

  private DaggerAvatarSettingComponent(Builder builder) {  
    // This only runs when assertions are enabled; build() is the sole caller, and it passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The AppComponent reference is copied into a final field when this object is created, so the
    // provider keeps the one set at build time even if the Builder is changed afterwards.
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {  
        // A null from the AppComponent fails here with a NullPointerException carrying this
        // message, so an injected field is never left null.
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
    // This must follow the ApiService provider's assignment, or a null provider would be passed
    // in. ScopedProvider keeps the first presenter it makes, so every inject on this component
    // instance gets the same presenter.
    this.provideAvatarSettingPresenterProvider = ScopedProvider.create(AvatarSettingModule_ProvideAvatarSettingPresenterFactory.create(builder.avatarSettingModule, getApiServiceProvider));
    // This needs the presenter provider, so it has to run last; the arguments follow the order the
    // activity injector's create method takes.
    this.avatarSettingActivityMembersInjector = AvatarSettingActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideAvatarSettingPresenterProvider);
  }

  @Override
  public void inject(AvatarSettingActivity avatarSettingActivity) {  
    // Repeated calls give the same presenter but fetch the toast, dialog, prefs, user and API
    // objects from the AppComponent each time.
    avatarSettingActivityMembersInjector.injectMembers(avatarSettingActivity);
  }

  public static final class Builder {
    private AvatarSettingModule avatarSettingModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public AvatarSettingComponent build() {  
      // Example: calling build() with only appComponent set throws IllegalStateException
      // "com.elnoren.di.module.AvatarSettingModule must be set", because the module check runs
      // first.
      if (avatarSettingModule == null) {
        throw new IllegalStateException(AvatarSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAvatarSettingComponent(this);
    }
  
    public Builder avatarSettingModule(AvatarSettingModule avatarSettingModule) {  
      // A null module throws NullPointerException here, not at build(). Calling this again
      // replaces the earlier module.
      this.avatarSettingModule = Preconditions.checkNotNull(avatarSettingModule);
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
