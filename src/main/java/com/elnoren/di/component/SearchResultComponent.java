/*
 * Declares the injector for SearchResultActivity, using AppComponent with SearchResultMoudle and
 * ActivityModule. Its @PerActivity bindings are created once per component instance.
 */
package com.elnoren.di.component;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.module.SearchResultMoudle;
import com.elnoren.di.scope.PerActivity;
import com.elnoren.ui.activity.SearchResultActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {SearchResultMoudle.class, ActivityModule.class})
public interface SearchResultComponent {

    void inject(SearchResultActivity activity);

}
