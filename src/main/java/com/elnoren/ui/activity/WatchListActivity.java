/*
 * Shows the user's followed items in a pull-to-refresh, load-more list that the injected
 * WatchListPresenter fetches one page at a time. The page counter number is shared between the
 * list listener and the result callbacks. Refresh resets it to 0 and load-more adds 1, and setData
 * and errorData read it to decide whether to replace or append. setData only changes the backing
 * list, so refreshUi must follow it to redraw and end the refresh indicator.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elnoren.R;
import com.elnoren.api.entity.Item;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerWatchListComponent;
import com.elnoren.di.module.WatchListModule;
import com.elnoren.ui.adapter.HomeAdapter;
import com.elnoren.ui.presenter.WatchListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WatchListActivity extends BaseActivity {

    @Inject
    WatchListPresenter mWatchListPresenter;

    public HomeAdapter mAdapter;
    public XRecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Passed to HomeAdapter at creation. setData and errorData only clear and append to it and
     * never replace it.
     */
    private List<Item> mListItems;

    private XRecyclerView.LoadingListener mLoadingListener;
    /**
     * Zero-based page index of the latest request; it starts at 0 as an int field default.
     */
    private int number;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerWatchListComponent.builder()
                .appComponent(appComponent)
                .watchListModule(new WatchListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(false);
        initView();
    }

    private void initView() {
        setTitle(false);
        mToolbar.setTitle("我的关注");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mListItems = new ArrayList<>();
        mAdapter = new HomeAdapter(this, mListItems, 0);
        mAdapter.setType(false);

        // Found with findViewById rather than @Bind, so unbinding does not clear it.
        mRecyclerView = (XRecyclerView) findViewById(R.id.watchlist_recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setRefreshProgressStyle(-1);//设置下拉刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(25);//设置上拉加载更多动画

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //设置下拉刷新，加载更多的监听
        mLoadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // For example, after two load-mores number is 2. A pull resets it to 0, so the
                // next setData clears the old items before adding page 0.
                number = 0;
                mWatchListPresenter.userShowFavorites(number);
            }

            @Override
            public void onLoadMore() {
                number += 1;
                mWatchListPresenter.userShowFavorites(number);
            }
        };
        mRecyclerView.setLoadingListener(mLoadingListener);
        mRecyclerView.setAdapter(mAdapter);

        // Called after the listener and adapter are set, so this initial refresh can reach
        // onRefresh and load page 0 without user action.
        mRecyclerView.setRefreshing(true);
    }

    public void setData(List<Item> items) {
        // On page 0 the old items are dropped first. For example, page 0 with 10 items gives 10,
        // then page 1 with 10 more gives 20.
        if (number == 0) {
            mListItems.clear();
        }
        mListItems.addAll(items);
    }

    /**
     * Must follow setData, since setData does not notify the adapter.
     */
    public void refreshUi() {
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
    }

    /**
     * A failed page 0 clears the list. A failed later page keeps what is loaded and steps number
     * back, so the next load-more asks for that page again.
     */
    public void errorData(Throwable throwable) {
        if (number == 0) {
            mListItems.clear();
        } else {
            // For example, a failed page 3 sets number to 2, so the next onLoadMore asks for 3
            // again.
            number -= 1;
        }
        // Ends both the refresh and the load-more indicator, since the failed request may have
        // come from either gesture.
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
