/*
 * Fills a SearchResultActivity's fields: four shared objects are forwarded from a parent
 * AppComponent, and a SearchResultPresenter is produced by SearchResultMoudle using the
 * AppComponent's ApiService. The Builder must receive both the module and the AppComponent before
 * build() runs initialize(). initialize() chains the providers into a members injector that
 * inject() uses. The presenter provider memoizes, so one component hands out one presenter.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.SearchResultMoudle;
import com.elnoren.di.module.SearchResultMoudle_ProvideSearchResultPresenterFactory;
import com.elnoren.ui.activity.SearchResultActivity;
import com.elnoren.ui.activity.SearchResultActivity_MembersInjector;
import com.elnoren.ui.presenter.SearchResultPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchResultComponent implements SearchResultComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<User> getUserProvider;

  private Provider<SearchResultPresenter> provideSearchResultPresenterProvider;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  private DaggerSearchResultComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      // Taken from the builder at initialization time, so each built component stays tied to the
      // AppComponent set at that moment.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ToastUtil get() {
        // No value is stored here; each get() goes back to the AppComponent, and a null reply
        // becomes a NullPointerException with this message.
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
    // Depends on getApiServiceProvider being assigned first, because the provider object is passed
    // in and not looked up later. ScopedProvider creates the presenter on first request and then
    // returns that same instance, so activities injected through one component share it.
    this.provideSearchResultPresenterProvider = ScopedProvider.create(SearchResultMoudle_ProvideSearchResultPresenterFactory.create(builder.searchResultMoudle, getApiServiceProvider));

    // Comes after every provider assignment; moving it earlier would pass null providers into the
    // injector.
    this.searchResultActivityMembersInjector = SearchResultActivity_MembersInjector.create(getToastUtilProvider, getLoadingDialogProvider, getSharedPrefHelperProvider, getUserProvider, provideSearchResultPresenterProvider);
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    // Values are drawn from the providers during this call; a second activity gets the cached
    // presenter plus fresh calls to the AppComponent getters.
    searchResultActivityMembersInjector.injectMembers(searchResultActivity);
  }

  public static final class Builder {
    private SearchResultMoudle searchResultMoudle;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent are required; whichever is missing is reported by
     * IllegalStateException, with the module checked first.
     */
    public SearchResultComponent build() {
      if (searchResultMoudle == null) {
        throw new IllegalStateException(SearchResultMoudle.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultComponent(this);
    }

    public Builder searchResultMoudle(SearchResultMoudle searchResultMoudle) {
      // A null module fails here with NullPointerException; setting it again replaces the earlier
      // one.
      this.searchResultMoudle = Preconditions.checkNotNull(searchResultMoudle);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only validates the argument; nothing is kept.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
