/*
 * Provides the lifecycle shared by all screens. onCreate sets the subclass's layout, binds views
 * with ButterKnife, lets the subclass inject its fields through the app component, and registers
 * the activity with App; onDestroy undoes the registration. It also owns one non-cancellable
 * progress dialog, built on first use, that showLoading and hideLoading control from any thread.
 */
package com.elnoren.common.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elnoren.App;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ToastUtil;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.di.component.AppComponent;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, injects the screen's component and
 * registers the activity with the App until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    public ToastUtil mToastUtil;
    @Inject
    public LoadingDialog mLoadingDialog;
    @Inject
    public SharedPrefHelper mSharedPrefHelper;
    @Inject
    public User mUser;

    protected Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Injected fields such as mToastUtil are null until this call returns.
        setupActivityComponent(App.get(this).getAppComponent());
        App.get(this).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super.onDestroy, mirroring the add at the end of
        // onCreate.
        App.get(this).removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Called after the views are bound; the subclass injects its fields here through the app
     * component.
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * Shows (true) or hides (false) the action bar's title.
     */
    public void setTitle(boolean show) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(show);
        }
    }

    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on the first call and reused after that.
                if (mDialog == null) {
                    ProgressDialog dialog = new ProgressDialog(BaseActivity.this);
                    // Back cannot dismiss it; only hideLoading does.
                    dialog.setCancelable(false);
                    mDialog = dialog;
                }
                // Showing is skipped for a finishing activity, whose window is going away.
                if (!isFinishing()) {
                    mDialog.show();
                }
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If showLoading has never run, there is nothing to dismiss.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }
}
