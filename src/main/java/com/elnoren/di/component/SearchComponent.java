/*
 * Injector for SearchActivity: AppComponent supplies the shared objects, and SearchModule and
 * ActivityModule add the screen bindings, one per component where they are scoped @PerActivity.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.SearchModule;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.SearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {SearchModule.class, ActivityModule.class})
public interface SearchComponent {

    void inject(SearchActivity activity);

}
