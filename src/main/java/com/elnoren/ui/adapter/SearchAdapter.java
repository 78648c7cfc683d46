/*
 * Serves a ListView one row per Record: getCount reads the held list, and getView reuses the row
 * the list hands back or builds a padded TextView in code, then always sets that position's record
 * text on it.
 */
package com.elnoren.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnoren.R;
import com.elnoren.api.entity.Record;

import java.util.List;

/**
 * ListView adapter for the search history, one text row (id tv_record_item) per Record. It keeps
 * the caller's list, so clearing that list and calling notifyDataSetChanged empties the view. A
 * null list counts as empty.
 */
public class SearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<Record> mList;

    public SearchAdapter(Context context, List<Record> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot and not the Record once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // The row is built in code: a single padded text view.
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setId(R.id.tv_record_item);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 12 dp converted to pixels: at density 2 the padding is 24 px, and the left edge gets
            // 24 + 24 / 3 = 32 px.
            int padding = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding + padding / 3, padding, padding, padding);
        }
        // Runs for recycled rows too, so a reused view never keeps the text of the record it
        // showed before.
        textView.setText(mList.get(position).getRecord());
        return textView;
    }
}
