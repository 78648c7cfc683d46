/*
 * Shows the locally stored watch-record items in a vertical list under a toolbar whose navigation
 * button goes back. onCreate loads the items from the shared-preferences helper first and only
 * then builds the views, because the adapter is constructed from that list. The component built in
 * setupActivityComponent injects the activity's fields, including mSharedPrefHelper, so that
 * injection must already have happened by the time initData runs.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elnoren.R;
import com.elnoren.api.entity.Item;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerWatchRecorderCommponent;
import com.elnoren.di.component.WatchRecorderCommponent;
import com.elnoren.di.module.WatchRecorderModule;
import com.elnoren.ui.adapter.HomeAdapter;

import java.util.List;

import javax.inject.Inject;

public class WatchRecorderActivity extends BaseActivity {

    private LinearLayoutManager mLinearLayoutManager;
    private HomeAdapter mAdapter;
    private List<Item> mItems;
    private XRecyclerView mWatchRecordRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Inject
    WatchRecorderCommponent mWatchRecorder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(false);
        // initView builds the adapter from mItems, so calling it before initData would hand the
        // adapter a null list.
        initData();
        initView();
    }

    private void initData() {
        mItems = mSharedPrefHelper.getRecordItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_recorder;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the per-screen component on top of the app-wide one, passing this activity into
        // the module, and injects this activity's fields through it.
        DaggerWatchRecorderCommponent.builder()
                .appComponent(appComponent)
                .watchRecorderModule(new WatchRecorderModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        setTitle(false);
        mToolbar.setTitle("观看记录");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves exactly like the system back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WatchRecorderActivity.this.onBackPressed();
            }
        });

        mAdapter = new HomeAdapter(WatchRecorderActivity.this, mItems);
        mWatchRecordRecyclerView = (XRecyclerView) findViewById(R.id.watchRecord_recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWatchRecordRecyclerView.setRefreshProgressStyle(-1);//设置下拉刷新的样式
        mWatchRecordRecyclerView.setLayoutManager(mLinearLayoutManager);
        mWatchRecordRecyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        // Pull-to-refresh and load-more are both turned off, because the list is filled once from
        // local storage and nothing here reloads it.
        mWatchRecordRecyclerView.setLoadingMoreEnabled(false);
        mWatchRecordRecyclerView.setPullRefreshEnabled(false);
    }

}
