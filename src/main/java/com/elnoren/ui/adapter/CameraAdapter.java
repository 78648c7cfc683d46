/*
 * Supplies rows of cameras to a list-style AdapterView, each row showing the camera name and, for
 * lock-type cameras, a lock icon. Row views are reused through a ViewHolder kept in the view's
 * tag. One position can be marked as selected via setCameraNameColor, which the next getView
 * paints orange. Neither setter notifies the view, so the caller has to trigger a refresh itself.
 */
package com.elnoren.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnoren.R;
import com.elnoren.api.entity.Camera;

import java.util.List;

public class CameraAdapter extends BaseAdapter {
    private Context mContext;
    private List<Camera> mItems;
    /**
     * -1 means no row is selected, since list positions start at 0.
     */
    private int mNamePos = -1;
    private int mNameColor;

    public CameraAdapter(Context context, List<Camera> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are only reached when the list is
        // non-null.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return mItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder vh;
        Camera camera = mItems.get(pos);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.camera_item, null);

            vh = new ViewHolder();
            vh.mIvLiveCameraLock = (ImageView) convertView.findViewById(R.id.iv_live_camera_lock);
            vh.mTvLiveCameraName = (TextView) convertView.findViewById(R.id.tv_live_camera_name);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The lock is hidden first because a recycled row may still show the lock of the camera it
        // displayed before.
        vh.mIvLiveCameraLock.setVisibility(View.GONE);

        if (mItems.size() != 0) {
            // The test depends only on this row's camera, so the lock shows exactly when its type
            // is "1", whatever the list size.
            for (int i = 0; i < mItems.size(); i++) {
                if ("1".equals(camera.getType())) {
                    vh.mIvLiveCameraLock.setVisibility(View.VISIBLE);
                    vh.mIvLiveCameraLock.setImageResource(R.mipmap.lock);
                    break;
                }
            }
        }
        vh.mTvLiveCameraName.setText(camera.getName());
        // The default colour is set on every bind so that a recycled row does not keep the
        // highlight of an earlier selected position.
        vh.mTvLiveCameraName.setTextColor(Color.parseColor("#DE000000"));

        //选中项改变文字颜色和图片
        if (mNamePos == pos) {
            vh.mTvLiveCameraName.setTextColor(mNameColor);
            // The image also switches for unlocked cameras, but there the view stays hidden from
            // the reset above.
            vh.mIvLiveCameraLock.setImageResource(R.mipmap.lock_select);
        }

        return convertView;
    }

    public void setCameraNameColor(int pos) {
        // Only the position and colour are stored. The row changes once the list redraws, for
        // example after notifyDataSetChanged.
        mNameColor = Color.parseColor("#FF9F00");
        this.mNamePos = pos;
    }

    public void setItems(List<Camera> items) {
        this.mItems = items;
    }

    static class ViewHolder {
        TextView mTvLiveCameraName;
        ImageView mIvLiveCameraLock;
    }
}
