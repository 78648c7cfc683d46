/*
 * Activity-scoped Dagger component built from ActivityModule alone, exposing only the Activity it
 * provides.
 */
package com.elnoren.di.component;

import android.app.Activity;

import com.elnoren.di.module.ActivityModule;
import com.elnoren.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

}
