/*
 * Wires dependencies for LiveActivity. Builder gathers a LiveModule and an AppComponent,
 * initialize() turns them into providers, and inject() pushes the provided values into an
 * activity. Toast, loading dialog, shared preferences, user and ApiService values are pulled from
 * AppComponent on demand. The LivePresenter is created once through LiveModule using the
 * ApiService provider and then reused. A component must be built before inject() is used, and all
 * activities it injects share its presenter.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.LiveModule;
import com.elnoren.di.module.LiveModule_ProvideLivePresenterFactory;
import com.elnoren.ui.activity.LiveActivity;
import com.elnoren.ui.activity.LiveActivity_MembersInjector;
import com.elnoren.ui.presenter.LivePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLiveComponent implements LiveComponent {
  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<LivePresenter> provideLivePresenterProvider;

  private MembersInjector<LiveActivity> liveActivityMembersInjector;

  /**
   * Reached only through Builder.build(), so builder.liveModule and builder.appComponent are
   * already non-null here. The assert is checked only with assertions enabled.
   */
  private DaggerLiveComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider and the members injector receive provider fields by value when they are
   * created, so those fields must be assigned first. With the current order every argument is
   * already set.
   */
  private void initialize(final Builder builder) {

    // The factory holds its own final copy of the AppComponent and forwards each get() to it
    // without caching. A null from getToastUtil() raises a NullPointerException carrying the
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

    // LiveModule's factory is given the ApiService provider itself, not an ApiService, and
    // ScopedProvider stores the first presenter it returns. Every later get() on this component
    // yields that instance.
    this.provideLivePresenterProvider =
        ScopedProvider.create(
            LiveModule_ProvideLivePresenterFactory.create(builder.liveModule, getApiServiceProvider));

    this.liveActivityMembersInjector =
        LiveActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            provideLivePresenterProvider);
  }

  /**
   * Each call runs the same injector, so the LivePresenter stays shared while the AppComponent
   * values are requested anew per activity.
   */
  @Override
  public void inject(LiveActivity liveActivity) {
    liveActivityMembersInjector.injectMembers(liveActivity);
  }

  public static final class Builder {
    private LiveModule liveModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the component only when both setters have been called with non-null values.
     * liveModule is checked first, so it is the one reported when both are missing.
     */
    public LiveComponent build() {
      if (liveModule == null) {
        throw new IllegalStateException(LiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveComponent(this);
    }

    /**
     * Rejects null immediately. Calling the setter again replaces the earlier module.
     */
    public Builder liveModule(LiveModule liveModule) {
      this.liveModule = Preconditions.checkNotNull(liveModule);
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
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
