/*
 * Search entry screen that lists the saved search history read from mSharedPrefHelper. Each
 * submitted query is moved to the top of that history, and SearchResultActivity opens with the
 * query in the "searchStr" extra. mItems holds the history in memory, and every reorder or clear
 * is also written through mSharedPrefHelper. Injection in setupActivityComponent must have filled
 * mSharedPrefHelper before initData reads it.
 */
package com.elnoren.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.api.entity.Record;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerSearchComponent;
import com.elnoren.di.module.SearchModule;
import com.elnoren.ui.adapter.SearchAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @Bind(R.id.tv_search_record)
    TextView mTvSearchRecord;
    @Bind(R.id.search_listview_record)
    ListView mSearchListviewRecord;
    @Bind(R.id.tv_clear)
    TextView mTvClear;
    @Bind(R.id.edit_search)
    EditText mEditSearch;

    /**
     * Recreated by every initView call over whatever mItems is at that moment.
     */
    private SearchAdapter madapter;
    /**
     * Static reference to the most recently created SearchActivity, set in onCreate and cleared
     * when that activity is destroyed.
     */
    public static SearchActivity instance = null;
    /**
     * History as loaded from mSharedPrefHelper; the code below allows it to be null.
     */
    private List<Record> mItems;
    /**
     * Target list for the reordered records. initData and each search replace it with a new empty
     * list.
     */
    private List<Record> newList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Fills the injected fields, including mSharedPrefHelper, using a SearchModule built with this
     * activity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitle(false);
        // initData must run before initView, which hands mItems to a new adapter; search()
        // attaches the keyboard listener once.
        initData();
        search();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning from another screen, the history is reloaded from storage and the list
        // rebuilt, so it shows what was saved before leaving.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this activity, so destroying an older instance does
        // not wipe the reference to a newer one.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    private void initView() {
        // A new adapter is created on each call rather than updated, so it always wraps the
        // current mItems object.
        madapter = new SearchAdapter(this, mItems);
        mSearchListviewRecord.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        mSearchListviewRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The query is read back from the row's tv_record_item text. Unlike the keyboard
                // search, tapping a history entry opens results without moving the entry to the
                // top.
                TextView textView = (TextView) view.findViewById(R.id.tv_record_item);
                mEditSearch.setText(textView.getText().toString());
                //去搜索
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("searchStr", textView.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // newList is reset so nothing from a previous load remains in it.
        mItems = mSharedPrefHelper.getSearchRecord();
        newList = new ArrayList<>();
    }

    /**
     * 将搜索内容置于记录首位并保存
     *
     * @param name
     */
    private void setRecordItems(String name) {
        /**
         * 判断输入的字符串是否存在,存在移除原有相同字符串
         */
        if (mItems != null) {
            // Removes the first record equal to name, and breaking right after remove keeps the
            // for-each loop from touching the changed list again. Example: history [b, a, c] with
            // name a becomes [b, c] here and [a, b, c] once the new record is prepended.
            for (Record record : mItems) {
                if (record.getRecord().equals(name)) {
                    mItems.remove(record);
                    break;
                }
            }
        }
        Record record = new Record(name);
        newList = new ArrayList<>();
        newList.add(0, record);
        if (mItems != null) {
            newList.addAll(mItems);
        }
        // The reordered list replaces mItems and is saved in full, so stored order runs from the
        // most recent query.
        mItems = newList;
        mSharedPrefHelper.setSearchRecord(mItems);
    }

    @OnClick({R.id.tv_clear, R.id.iv_search_delet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_delet:
                mEditSearch.setText("");
                break;
            // Storage is cleared and mItems is emptied in place before the adapter is told to
            // refresh; madapter was set by initView in onCreate.
            case R.id.tv_clear:
                mSharedPrefHelper.clearSearchRecord();
                if (mItems != null) {
                    mItems.clear();
                }
                madapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 输入法search点击事件
     */
    private void search() {
        // Only the keyboard's search action is handled, and other actions return false for default
        // handling. The keyboard is hidden first and a non-empty query is recorded. The result
        // screen opens even when the query is empty, with an empty searchStr.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (mEditSearch.getText().toString().length() != 0) {
                        setRecordItems(mEditSearch.getText().toString());
                    }
                    /**
                     * 跳转到搜索结果页
                     */
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("searchStr", mEditSearch.getText().toString());
                    startActivity(intent);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name so Umeng pairs them
        // into one page visit.
        MobclickAgent.onPageStart("SearchActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchActivity");
        MobclickAgent.onPause(this);
    }
}
