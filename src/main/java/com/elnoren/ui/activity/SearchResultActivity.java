/*
 * Search result list. Pull-to-refresh and load-more call the injected presenter with the query and
 * a page number. setData, refreshUi and errorData are the public entry points for replies.
 * mListItems is shared with HomeAdapter, and number decides whether a reply replaces or extends
 * it.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elnoren.R;
import com.elnoren.api.entity.Item;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerSearchResultComponent;
import com.elnoren.di.module.SearchResultMoudle;
import com.elnoren.ui.adapter.HomeAdapter;
import com.elnoren.ui.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Paged results for the "searchStr" extra. number is the page index: 0 on refresh, one more on
 * each load-more.
 */
public class SearchResultActivity extends BaseActivity {

    @Inject
    SearchResultPresenter mSearchResultPresenter;

    public XRecyclerView mRecyclerView;
    public HomeAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private List<Item> mListItems;
    private String mSearchStr;
    private int number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .searchResultMoudle(new SearchResultMoudle(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchStr = getIntent().getStringExtra("searchStr");
        // A missing extra becomes an empty string, so the title and every search get a string.
        if (mSearchStr == null) {
            mSearchStr = "";
        }
        ((TextView) findViewById(R.id.tv_search_result_title)).setText(mSearchStr);
        findViewById(R.id.tv_search_result_back).setOnClickListener(v -> finish());

        mListItems = new ArrayList<>();
        mAdapter = new HomeAdapter(mListItems, this);
        mAdapter.setType(false);
        mRecyclerView = (XRecyclerView) findViewById(R.id.search_result_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 0, which also tells setData and errorData to
                // clear rather than keep.
                number = 0;
                mSearchResultPresenter.search(mSearchStr, number);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. Example: after two load-mores number is 2, and if
                // that page fails, errorData sets it back to 1.
                number += 1;
                mSearchResultPresenter.search(mSearchStr, number);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Goes through onRefresh, so the first page is requested with number 0.
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Page 0 replaces the results, later pages append. A page without content adds nothing.
     */
    public void setData(List<Item> items) {
        // Example: with number at 2, the items are appended after pages 0 and 1.
        if (number == 0) {
            mListItems.clear();
        }
        // Null items leave the list as it was.
        if (items != null) {
            mListItems.addAll(items);
        }
    }

    /**
     * setData only changes the list; this call shows it and ends the refresh indicator.
     */
    public void refreshUi() {
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
    }

    /**
     * A failed page 0 clears the results. A failed later page keeps them and steps number back,
     * so the next load-more asks for that page again.
     */
    public void errorData(Throwable throwable) {
        if (number == 0) {
            mListItems.clear();
        } else {
            number -= 1;
        }
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
        // Both indicators are ended, because the failure may come from a refresh or a load-more.
        mRecyclerView.loadMoreComplete();
    }
}
