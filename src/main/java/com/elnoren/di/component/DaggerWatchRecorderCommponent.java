/*
 * Builder.build checks for the AppComponent and calls the private constructor, which runs
 * initialize exactly once. The providers made there are never reassigned. inject can then be
 * called for any number of activities, and each get on the four factories reaches AppComponent
 * again. No presenter or ScopedProvider is used, so nothing here is cached apart from the
 * component itself.
 */
package com.elnoren.di.component;

import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.WatchRecorderModule;
import com.elnoren.ui.activity.WatchRecorderActivity;
import com.elnoren.ui.activity.WatchRecorderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Wires WatchRecorderActivity with four objects from AppComponent and with this component itself.
 * The module is not used, so appComponent is the only required input.
 */
public final class DaggerWatchRecorderCommponent implements WatchRecorderCommponent {
  /**
   * These four providers keep no objects; every get reads from AppComponent afresh.
   */
  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<WatchRecorderCommponent> watchRecorderCommponentProvider;

  private MembersInjector<WatchRecorderActivity> watchRecorderActivityMembersInjector;

  private DaggerWatchRecorderCommponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // If AppComponent returns null, get throws a NullPointerException with this message instead of
    // injecting null.
    this.getToastUtilProvider =
        new Factory<ToastUtil>() {
          // The AppComponent is copied from the Builder during initialize and stays fixed for this
          // component.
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

    // The activity injects this component itself, so the provider hands out this instance.
    this.watchRecorderCommponentProvider = InstanceFactory.<WatchRecorderCommponent>create(this);

    // The fifth argument is the self-provider rather than a presenter; it has to be assigned above
    // before this line, since the injector stores the providers it is given.
    this.watchRecorderActivityMembersInjector =
        WatchRecorderActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            watchRecorderCommponentProvider);
  }

  @Override
  public void inject(WatchRecorderActivity watchRecorderActivity) {
    // Values are read from the providers at this call, so each activity gets AppComponent objects
    // fetched now and the same component instance.
    watchRecorderActivityMembersInjector.injectMembers(watchRecorderActivity);
  }

  public static final class Builder {

    private AppComponent appComponent;

    private Builder() {}

    public WatchRecorderCommponent build() {
      // The AppComponent is the only input checked; build does not look at any module.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWatchRecorderCommponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder watchRecorderModule(WatchRecorderModule watchRecorderModule) {
      // Passing null still throws here, but a valid module is dropped; the component never reads
      // it.
      Preconditions.checkNotNull(watchRecorderModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Same as the setter above: a null check with no stored result.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
