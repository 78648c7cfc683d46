// Stand-in for the expandtab library's one-level list (the app's modified copy, which takes its
// data in either argument order): a pick calls the listener with the entry's key and value.
package com.warmtel.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PopOneListView extends RelativeLayout {

    public interface OnSelectListener {
        void getValue(String key, String value);
    }

    private final ListView mListView;
    private String mDefaultValue;

    public PopOneListView(Context context) {
        super(context);
        mListView = new ListView(context);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setBackgroundColor(Color.WHITE);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Marks the entry with this value as picked when the data arrives. */
    public void setDefaultSelectByValue(String value) {
        mDefaultValue = value;
    }

    public void setCallBackAndData(ExpandPopTabView tabView, List<KeyValueBean> list,
            OnSelectListener listener) {
        setCallBackAndData(list, tabView, listener);
    }

    public void setCallBackAndData(final List<KeyValueBean> list, final ExpandPopTabView tabView,
            final OnSelectListener listener) {
        List<String> values = new ArrayList<>();
        for (KeyValueBean bean : list) {
            values.add(bean.getValue());
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_activated_1, values));
        int selected = values.indexOf(mDefaultValue);
        if (selected >= 0) {
            mListView.setItemChecked(selected, true);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValueBean bean = list.get(position);
                tabView.onItemPicked(PopOneListView.this, bean.getValue());
                listener.getValue(bean.getKey(), bean.getValue());
            }
        });
    }
}
