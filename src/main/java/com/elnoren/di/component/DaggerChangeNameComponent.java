/*
 * Fills a ChangeNameActivity's fields with four helpers and the current User taken from an
 * AppComponent, plus a ChangeNamePresenter built by ChangeNameModule from the ApiService. Builder
 * gathers the module and AppComponent, and build() validates both before constructing the
 * component. The constructor calls initialize once to create the providers in dependency order.
 * inject then runs the members injector on the activity.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.ChangeNameModule;
import com.elnoren.di.module.ChangeNameModule_ProvideChangeNamePresenterFactory;
import com.elnoren.ui.activity.ChangeNameActivity;
import com.elnoren.ui.activity.ChangeNameActivity_MembersInjector;
import com.elnoren.ui.presenter.ChangeNamePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangeNameComponent implements ChangeNameComponent {
  /**
   * These five providers hold no values themselves; they call the AppComponent on each get.
   */
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<LoadingDialog> getLoadingDialogProvider;
  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;
  private Provider<User> getUserProvider;
  private Provider<ApiService> getApiServiceProvider;
  private Provider<ChangeNamePresenter> provideChangeNamePresenterProvider;
  private MembersInjector<ChangeNameActivity> changeNameActivityMembersInjector;

  private DaggerChangeNameComponent(Builder builder) {  
    // This is checked only with assertions enabled; the private constructor is reached only
    // through build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // The builder's AppComponent is captured now, so later calls to Builder.appComponent do not
      // affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {  
        // If the AppComponent returns null, NullPointerException is thrown with this message
        // instead of injecting null.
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
    // The module instance is read from the builder at this moment. The presenter provider depends
    // on getApiServiceProvider, which must already be assigned. Wrapping in ScopedProvider makes
    // the first presenter created the only one this component hands out.
    this.provideChangeNamePresenterProvider = ScopedProvider.create(ChangeNameModule_ProvideChangeNamePresenterFactory.create(builder.changeNameModule, getApiServiceProvider));
    // This is built from the providers above, so it must come after all of them; reordering would
    // pass nulls.
    this.changeNameActivityMembersInjector = ChangeNameActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideChangeNamePresenterProvider);
  }

  @Override
  public void inject(ChangeNameActivity changeNameActivity) {  
    // Each call pulls fresh values from the AppComponent but reuses the cached presenter.
    changeNameActivityMembersInjector.injectMembers(changeNameActivity);
  }

  public static final class Builder {
    private ChangeNameModule changeNameModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public ChangeNameComponent build() {  
      // A missing changeNameModule is reported first; if both are missing, only the module's
      // message appears.
      if (changeNameModule == null) {
        throw new IllegalStateException(ChangeNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeNameComponent(this);
    }
  
    public Builder changeNameModule(ChangeNameModule changeNameModule) {  
      // null is rejected at once with NullPointerException. A second call overwrites the first
      // module.
      this.changeNameModule = Preconditions.checkNotNull(changeNameModule);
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
      // Rejects null immediately. The stored reference is what the providers capture when build()
      // runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
