/*
 * Supplies a DetailsActivity with a toast helper, loading dialog, shared-preferences helper and
 * User from an AppComponent, and with a DetilsPresenter that DetilsModule makes from the
 * ApiService. Builder gathers the module and AppComponent, and build() checks both, then the
 * constructor's one initialize call wires providers in dependency order. inject lets the members
 * injector assign the fields from those providers.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.DetilsModule;
import com.elnoren.di.module.DetilsModule_PrvoidDetilsPresenterFactory;
import com.elnoren.ui.activity.DetailsActivity;
import com.elnoren.ui.activity.DetailsActivity_MembersInjector;
import com.elnoren.ui.presenter.DetilsPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDetilsComponent implements DetilsComponent {
  /**
   * These providers forward to the AppComponent on every get without holding values.
   */
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<LoadingDialog> getLoadingDialogProvider;
  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;
  private Provider<User> getUserProvider;
  private Provider<ApiService> getApiServiceProvider;
  /**
   * This wraps the module's factory in a caching provider, so one presenter serves this component.
   */
  private Provider<DetilsPresenter> prvoidDetilsPresenterProvider;
  private MembersInjector<DetailsActivity> detailsActivityMembersInjector;

  private DaggerDetilsComponent(Builder builder) {  
    // This is effective only with assertions on; build() always passes a non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // This copies builder.appComponent into a final field at creation, so later builder edits
      // are not seen.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {  
        // This turns a null from the AppComponent into a NullPointerException with this message.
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
    // The factory takes the current detilsModule and the ApiService provider, so
    // getApiServiceProvider must already be assigned. The first get creates the presenter, and
    // later gets return it.
    this.prvoidDetilsPresenterProvider = ScopedProvider.create(DetilsModule_PrvoidDetilsPresenterFactory.create(builder.detilsModule, getApiServiceProvider));
    // This depends on all five providers above, so it must be assigned after them.
    this.detailsActivityMembersInjector = DetailsActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, prvoidDetilsPresenterProvider);
  }

  @Override
  public void inject(DetailsActivity detailsActivity) {  
    // Fresh AppComponent values are taken on each call; the presenter is shared across calls.
    detailsActivityMembersInjector.injectMembers(detailsActivity);
  }

  public static final class Builder {
    private DetilsModule detilsModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public DetilsComponent build() {  
      // The module is checked before the AppComponent, so with both missing the message names
      // DetilsModule.
      if (detilsModule == null) {
        throw new IllegalStateException(DetilsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetilsComponent(this);
    }
  
    public Builder detilsModule(DetilsModule detilsModule) {  
      // This throws NullPointerException for null; calling it twice keeps the second module.
      this.detilsModule = Preconditions.checkNotNull(detilsModule);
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
      // null is refused at once. The stored value is captured by the providers during build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
