/*
 * Injects a ChangePasswordActivity with a toast helper, loading dialog, shared-preferences helper,
 * current User and ApiService-backed ChangePasswordPresenter. The first four and the ApiService
 * come from an AppComponent on every request, while ChangePasswordModule produces the presenter.
 * Builder must receive both the module and the AppComponent before build(), and the constructor
 * runs initialize once to assemble the providers. inject passes the activity to the members
 * injector.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.ChangePasswordModule;
import com.elnoren.di.module.ChangePasswordModule_ProvideChangePasswordPresenterFactory;
import com.elnoren.ui.activity.ChangePasswordActivity;
import com.elnoren.ui.activity.ChangePasswordActivity_MembersInjector;
import com.elnoren.ui.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangePasswordCommponent implements ChangePasswordCommponent {
  /**
   * The AppComponent-backed providers here cache nothing; every get is a new call into the
   * AppComponent.
   */
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<LoadingDialog> getLoadingDialogProvider;
  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;
  private Provider<User> getUserProvider;
  private Provider<ApiService> getApiServiceProvider;
  /**
   * This is the only provider that caches; it is created once per component.
   */
  private Provider<ChangePasswordPresenter> provideChangePasswordPresenterProvider;
  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordCommponent(Builder builder) {  
    // This only takes effect under -ea; otherwise a null builder would fail inside initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // This copies the AppComponent reference when the anonymous provider is created, tying it to
      // the value present at build time.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {  
        // A null result from the AppComponent turns into a NullPointerException with this message.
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
    // This reads changePasswordModule from the builder and needs getApiServiceProvider already
    // set; reordering would hand the factory a null provider. ScopedProvider returns the same
    // presenter after the first get.
    this.provideChangePasswordPresenterProvider = ScopedProvider.create(ChangePasswordModule_ProvideChangePasswordPresenterFactory.create(builder.changePasswordModule, getApiServiceProvider));
    // This must come last because it takes the presenter provider and the four AppComponent
    // providers in this argument order.
    this.changePasswordActivityMembersInjector = ChangePasswordActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideChangePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {  
    // Calling inject twice on one component gives both activities the same presenter object.
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public ChangePasswordCommponent build() {  
      // Example: Builder with appComponent set but no module gives IllegalStateException
      // "com.elnoren.di.module.ChangePasswordModule must be set".
      if (changePasswordModule == null) {
        throw new IllegalStateException(ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordCommponent(this);
    }
  
    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {  
      // A null argument throws NullPointerException here; the last non-null value wins.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // Even though nothing is stored, null still throws NullPointerException.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      // This is required by build(). null is rejected here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
