/*
 * Injector for MessageLoginActivity combining AppComponent with MessageLoginModule and
 * ActivityModule. Its @PerActivity bindings are shared by all requests within one component
 * instance.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.MessageLoginModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.MessageLoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {MessageLoginModule.class, ActivityModule.class})
public interface MessageLoginComponet {

    void inject(MessageLoginActivity activity);

}
