/*
 * Provides only the Context passed to its constructor, under @PerActivity scope; it binds no
 * presenter.
 */
package com.elnoren.di.module;

import android.content.Context;

import com.elnoren.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class WelcomeModule {
    private Context mContext;

    public WelcomeModule(Context context){
        this.mContext = context;
    }

    @PerActivity
    @Provides
    public Context provideContext(){
        return mContext;
    }

}
