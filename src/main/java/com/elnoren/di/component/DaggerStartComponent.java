/*
 * Equips a StartActivity with a ToastUtil, LoadingDialog, SharedPrefHelper and User forwarded from
 * a parent AppComponent, plus a StartPresenter created by StartModule from the AppComponent's
 * ApiService. The Builder collects the module and the AppComponent, and build() validates them
 * before initialize() wires the providers. initialize() ends in a members injector that inject()
 * applies. Because the presenter provider is scoped, one component yields one presenter however
 * many activities it injects.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.StartModule;
import com.elnoren.di.module.StartModule_ProvideStartPresenterFactory;
import com.elnoren.ui.activity.StartActivity;
import com.elnoren.ui.activity.StartActivity_MembersInjector;
import com.elnoren.ui.presenter.StartPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerStartComponent implements StartComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<User> getUserProvider;

  private Provider<StartPresenter> provideStartPresenterProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private DaggerStartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // Captured during initialize(), so swapping the builder's AppComponent after build() does
      // not reach this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {
        // Goes to the AppComponent on every request without caching; a null value raises
        // NullPointerException with this message.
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
    // Has to come after getApiServiceProvider is set, since the provider object itself is handed
    // to the factory. ScopedProvider builds the StartPresenter once on first use and returns that
    // instance for every later request from this component.
    this.provideStartPresenterProvider = ScopedProvider.create(StartModule_ProvideStartPresenterFactory.create(builder.startModule, getApiServiceProvider));

    // Requires all five providers to exist, so it stays at the end of initialize().
    this.startActivityMembersInjector = StartActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideStartPresenterProvider);
  }

  @Override
  public void inject(StartActivity startActivity) {
    // Draws values from the providers now; a second activity gets the same presenter but new calls
    // to the four AppComponent getters.
    startActivityMembersInjector.injectMembers(startActivity);
  }

  public static final class Builder {
    private StartModule startModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Missing inputs surface here as IllegalStateException, StartModule checked before
     * AppComponent; every call creates an independent component with its own presenter.
     */
    public StartComponent build() {
      if (startModule == null) {
        throw new IllegalStateException(StartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartComponent(this);
    }

    public Builder startModule(StartModule startModule) {
      // A null module is refused at once with NullPointerException; a repeated call overwrites the
      // earlier module.
      this.startModule = Preconditions.checkNotNull(startModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Accepts the module only to reject null; it is never stored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
