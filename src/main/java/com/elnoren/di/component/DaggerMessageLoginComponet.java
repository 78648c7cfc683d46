/*
 * Supplies MessageLoginActivity with its dependencies. Builder must receive a MessageLoginModule
 * and an AppComponent before build(). The private constructor then links providers in
 * initialize(), and inject() hands them to the activity's members injector. Four utility values
 * plus the ApiService are delegated to AppComponent on each request. The MessageLoginPresenter is
 * made once per component by MessageLoginModule from the ApiService provider and reused
 * afterwards. Every activity injected by one component therefore sees the same presenter.
 */
package com.elnoren.di.component;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.MessageLoginModule;
import com.elnoren.di.module.MessageLoginModule_ProvideMessageLoginPresenterFactory;
import com.elnoren.ui.activity.MessageLoginActivity;
import com.elnoren.ui.activity.MessageLoginActivity_MembersInjector;
import com.elnoren.ui.presenter.MessageLoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMessageLoginComponet implements MessageLoginComponet {
  private Provider<LoadingDialog> getLoadingDialogProvider;

  private Provider<ToastUtil> getToastUtilProvider;

  private Provider<SharedPrefHelper> getSharedPrefHelperProvider;

  private Provider<User> getUserProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MessageLoginPresenter> provideMessageLoginPresenterProvider;

  private MembersInjector<MessageLoginActivity> messageLoginActivityMembersInjector;

  /**
   * Only Builder.build() calls this, after checking that both required fields are set. The assert
   * has an effect only when assertions are on.
   */
  private DaggerMessageLoginComponet(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the five AppComponent-backed providers first, then the
   * presenter provider that uses getApiServiceProvider, then the injector that uses all of them.
   * Reordering would capture null fields.
   */
  private void initialize(final Builder builder) {

    // Each Factory captures the builder's AppComponent in a final field when it is constructed.
    // Its get() has no cache, so repeated calls reach getToastUtil() each time, and a null return
    // becomes a NullPointerException.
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

    // ScopedProvider gives lazy, once-per-component creation. The first get() calls
    // MessageLoginModule with the ApiService provider, and that presenter is returned on every
    // later request from this component.
    this.provideMessageLoginPresenterProvider =
        ScopedProvider.create(
            MessageLoginModule_ProvideMessageLoginPresenterFactory.create(
                builder.messageLoginModule, getApiServiceProvider));

    this.messageLoginActivityMembersInjector =
        MessageLoginActivity_MembersInjector.create(
            getToastUtilProvider,
            getLoadingDialogProvider,
            getSharedPrefHelperProvider,
            getUserProvider,
            provideMessageLoginPresenterProvider);
  }

  /**
   * Delegates fully to the injector. Two activities injected by this component receive one
   * MessageLoginPresenter, while the other values come from AppComponent per call.
   */
  @Override
  public void inject(MessageLoginActivity messageLoginActivity) {
    messageLoginActivityMembersInjector.injectMembers(messageLoginActivity);
  }

  public static final class Builder {
    private MessageLoginModule messageLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates the two required inputs in order, messageLoginModule before appComponent. A
     * builder with neither set fails naming MessageLoginModule, and no component is created.
     */
    public MessageLoginComponet build() {
      if (messageLoginModule == null) {
        throw new IllegalStateException(
            MessageLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageLoginComponet(this);
    }

    /**
     * Null fails here with a NullPointerException, so build() only ever sees null when this setter
     * was never called.
     */
    public Builder messageLoginModule(MessageLoginModule messageLoginModule) {
      this.messageLoginModule = Preconditions.checkNotNull(messageLoginModule);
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

    /**
     * Stores the parent component whose getters back the five forwarding providers. Null is
     * rejected at once.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
