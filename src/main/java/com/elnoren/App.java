/*
 * Application subclass that builds the Dagger AppComponent at startup, then sets up Umeng
 * analytics, FunSupport, Fresco and the Baidu map SDK. Code anywhere reaches it through
 * get(context). It also tracks live activities: addActivity and removeActivity keep the list
 * current, and finishAll finishes them all and then ends the process.
 */
package com.elnoren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerAppComponent;
import com.elnoren.di.module.ApiServiceModule;
import com.elnoren.di.module.AppModule;
import com.elnoren.support.FunSupport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import rx.Observable;
import rx.schedulers.Schedulers;

public class App extends Application {

    PermissionGen mPermissionGen;

    AppComponent mAppComponent;

    public Activity pActivity;


    /**
     * 提供一个静态方法用于根据传入的 context 获得 Application 对象
     */
    public static App get(Context context) {
        // The cast succeeds only when this class is the process's Application instance.
        return (App) context.getApplicationContext();
    }

    /**
     * 获取ApplicationComponent
     */
    public AppComponent getAppComponent() {
        // Stays null until onCreate has built the component.
        return mAppComponent;
    }

    /**
     * Activities are added when created and removed when destroyed (BaseActivity), until finishAll.
     */
    private List<Activity> mActivity = new ArrayList();

    public void addActivity(Activity act) {
        mActivity.add(act);
    }

    public void removeActivity(Activity act) {
        // finishAll sets the list to null, so removal from activities destroyed afterwards becomes
        // a no-op instead of throwing.
        if (mActivity != null) {
            mActivity.remove(act);
        }
    }

    public void finishAll() {
        for (Activity act : mActivity) {
            // Activities that are already finishing are skipped, so finish is requested only once
            // per activity.
            if (!act.isFinishing()) {
                act.finish();// 安全关闭
            }
        }
        mActivity = null;
        // Exits with status 0 straight after the finish requests, without waiting for the
        // activities to be destroyed.
        System.exit(0);// 最终关闭jvm
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化 AppComponent

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiServiceModule(new ApiServiceModule())

                .build();
        //开启调试模式
        MobclickAgent.setDebugMode(true);

        //设置加密
        MobclickAgent.enableEncrypt(true);

        // 初始化 FunSupport
        FunSupport.getInstance().init(this);
        // Fresco must be initialized before any Fresco view or image pipeline is used.
        Fresco.initialize(this);
        SDKInitializer.initialize(this);
    }

    private void initialize() {

        // 检查结果未使用
        ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CALENDAR");
        // Runs FunSupport init on an IO thread by pushing one dummy item through the chain; the
        // empty subscriber exists only to start it.
        Observable.just("")
                .doOnNext(s -> FunSupport.getInstance().init(this))
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                });
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        // Delegates unchanged to the framework check.
        return super.checkPermission(permission, pid, uid);
    }
}
