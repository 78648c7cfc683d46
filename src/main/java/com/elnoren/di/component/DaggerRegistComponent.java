/*
 * Supplies a RegistActivity with its dependencies: toast, loading-dialog, shared-preference and
 * user objects come from a parent AppComponent, and a RegistPresenter is made by RegistModule from
 * the AppComponent's ApiService. Builder gathers both inputs, build() checks them, and
 * initialize() turns them into providers. Those providers feed one members injector, which
 * inject() then applies to an activity.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.RegistModule;
import com.elnoren.di.module.RegistModule_ProvideRegistPresenterFactory;
import com.elnoren.ui.activity.RegistActivity;
import com.elnoren.ui.activity.RegistActivity_MembersInjector;
import com.elnoren.ui.presenter.RegistPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRegistComponent implements RegistComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<User> getUserProvider;

  private Provider<RegistPresenter> provideRegistPresenterProvider;

  private MembersInjector<RegistActivity> registActivityMembersInjector;

  private DaggerRegistComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // Copied when initialize() runs, so changing the builder's AppComponent later does not
      // affect a component already built.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {
        // Calls the AppComponent on every get(), with no caching here; a null result throws
        // NullPointerException with this message rather than injecting null.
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
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Has to follow the assignment of getApiServiceProvider, since that provider object is passed
    // in and a reordered line would pass null. ScopedProvider keeps the first presenter made, so
    // every activity injected through this component gets the same RegistPresenter.
    this.provideRegistPresenterProvider = ScopedProvider.create(RegistModule_ProvideRegistPresenterFactory.create(builder.registModule, getApiServiceProvider));

    // Placed last so all five providers already exist when they are handed over.
    this.registActivityMembersInjector = RegistActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideRegistPresenterProvider);
  }

  @Override
  public void inject(RegistActivity registActivity) {
    // Reads each provider at this moment; injecting two activities reuses one presenter but asks
    // the AppComponent again for the other four fields.
    registActivityMembersInjector.injectMembers(registActivity);
  }

  public static final class Builder {
    private RegistModule registModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing RegistModule or AppComponent shows up here as IllegalStateException; each call
     * makes a separate component with its own presenter.
     */
    public RegistComponent build() {
      if (registModule == null) {
        throw new IllegalStateException(RegistModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistComponent(this);
    }

    public Builder registModule(RegistModule registModule) {
      this.registModule = Preconditions.checkNotNull(registModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects null although the module is otherwise ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
