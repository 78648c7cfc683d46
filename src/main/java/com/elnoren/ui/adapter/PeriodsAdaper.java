/*
 * Fills a list widget with weekly Periods entries, one row per entry showing the weekday, a work
 * or rest label and, on work days, the time. The first getView call for a row inflates it and
 * stores its three TextViews in a ViewHolder kept as the view's tag. Later calls with a recycled
 * convertView reuse that holder instead of looking the views up again.
 */
package com.elnoren.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnoren.R;
import com.elnoren.api.entity.Periods;

import java.util.List;

public class PeriodsAdaper extends BaseAdapter {
    private static final String TAG = "PeriodsAdaper";
    private Context mContext;
    private List<Periods> mList;
    public PeriodsAdaper(Context context, List<Periods> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null){
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.periods_item, null);
            vh.mTvTitle = (TextView) convertView.findViewById(R.id.tv_periods_title);
            vh.mTvWeek = (TextView) convertView.findViewById(R.id.tv_perios_week);
            vh.mTvTime = (TextView) convertView.findViewById(R.id.tv_periods_time);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        Periods periods = mList.get(position);
        // The time is hidden first so a recycled row that showed a work day doesn't keep its time
        // visible on a rest day.
        vh.mTvTime.setVisibility(View.GONE);
        // A null entry leaves the recycled row's earlier texts in place, with only the time
        // hidden.
        if (periods != null){
            vh.mTvWeek.setText(periods.getWeek());
            // getStatus must be non-null; status "1" shows the work label and the time, and any
            // other status shows the rest label.
            if (periods.getStatus().equals("1")){
                vh.mTvTitle.setText("工作：");
                vh.mTvTime.setVisibility(View.VISIBLE);
            }else{
                vh.mTvTitle.setText("休息：");
            }

            // The time text is set either way but is visible only for status "1".
            vh.mTvTime.setText(periods.getTime());
        }
        return convertView;
    }
    static class ViewHolder{
        TextView mTvTitle;
        TextView mTvWeek, mTvTime;
    }
}
