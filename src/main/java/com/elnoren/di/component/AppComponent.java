/*
 * Application-wide singleton Dagger component built from AppModule and ApiServiceModule. Its
 * getters expose shared objects such as the API service, toast helper, preferences helper, loading
 * dialog and user, and the activity components depend on these.
 */
package com.elnoren.di.component;

import android.content.Context;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.module.ApiServiceModule;
import com.elnoren.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiServiceModule.class})
public interface AppComponent {

    Context getContext();
    ApiService getApiService();
    ToastUtil getToastUtil();
    SharedPrefHelper getSharedPrefHelper();

    LoadingDialog getLoadingDialog();

    User getUser();

}
