/*
 * Shows Item rows in a RecyclerView either as large cards or as compact list rows, and keeps a
 * saved watch history of opened items. Each of the four constructors stores its owning screen in
 * its own field. Every click path then picks the first non-null of those fields, and uses it to
 * start activities and to reach that screen's mSharedPrefHelper. onCreateViewHolder picks the row
 * kind from the type flag, and onBindViewHolder passes the item at that position to the holder's
 * setItem. The holders' click listeners call setRecordItems before they open the details or live
 * screen, and they read the holder's mItem, so setItem must have run first.
 */
package com.elnoren.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnoren.R;
import com.elnoren.api.entity.Classifications;
import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.Item;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.ColorUtils;
import com.elnoren.ui.activity.DetailsActivity;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.LiveActivity;
import com.elnoren.ui.activity.SearchResultActivity;
import com.elnoren.ui.activity.UserEnterActivity;
import com.elnoren.ui.activity.WatchListActivity;
import com.elnoren.ui.activity.WatchRecorderActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constructor sets one of these four screen fields and leaves the others null; click
     * handlers and setRecordItems test them in the order recorder, watch list, search result, then
     * home.
     */
    private HomeActivity mContext;
    private WatchRecorderActivity mRecorderContext;
    private WatchListActivity mWatchContext;
    private SearchResultActivity mSearchResultContext;
    private List<Item> mItems;
    private List<Item> recordItems;
    /**
     * true makes card rows and false makes list rows; only the first constructor and setType set
     * it, so the other constructors start with list rows.
     */
    private boolean type;

    /**
     * context must be a HomeActivity or the cast throws; the history is read here and read again
     * on every click.
     */
    public HomeAdapter(Context context, List<Item> items, boolean type) {
        mContext = (HomeActivity) context;
        mItems = items;
        this.type = type;
        recordItems = mContext.mSharedPrefHelper.getRecordItems();

    }

    /**
     * Used by the watch-record screen; type keeps its default of false, so rows are list rows.
     */
    public HomeAdapter(Context context, List<Item> list) {
        mRecorderContext = (WatchRecorderActivity) context;
        mItems = list;
        recordItems = mRecorderContext.mSharedPrefHelper.getRecordItems();

    }

    /**
     * The int parameter only gives this overload a distinct signature and is never read.
     */
    public HomeAdapter(Context context, List<Item> items, int watchList) {
        mWatchContext = (WatchListActivity) context;
        mItems = items;
        recordItems = mWatchContext.mSharedPrefHelper.getRecordItems();
    }

    /**
     * The parameter order is reversed from the two-argument constructor above so the signatures
     * differ.
     */
    public HomeAdapter(List<Item> items, Context context) {
        mSearchResultContext = (SearchResultActivity) context;
        mItems = items;
        recordItems = mSearchResultContext.mSharedPrefHelper.getRecordItems();
    }

    /**
     * onCreateViewHolder reads this flag only when it makes a new holder, so holders that already
     * exist keep their row kind.
     */
    public void setType(boolean type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // getItemViewType keeps the default, so viewType carries no information and the
        // adapter-wide flag decides the layout.
        if (type) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_item, parent, false);
            holder = new CommonCardHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);
            holder = new CommonListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder is an instance of only one of the two classes, so only one of these setItem
        // calls runs.
        if (holder instanceof CommonListHolder) {
            ((CommonListHolder) holder).setItem(mItems.get(position));
        }
        if (holder instanceof CommonCardHolder) {
            ((CommonCardHolder) holder).setItem(mItems.get(position));
        }

    }

    /**
     * Returns the base value for every position, so all rows share one view type whatever layout
     * they use.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Compact row showing a logo image or letter badge, title, area, distance, category names, a
     * live label and a verified badge.
     */
    class CommonListHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "CommonListHolder";
        @Bind(R.id.iv_item_logo)
        SimpleDraweeView mIvItemLogo;
        @Bind(R.id.tv_item_title)
        TextView mTvItemTitle;
        @Bind(R.id.tv_item_live)
        TextView mTvItemLive;
        @Bind(R.id.tv_item_area)
        TextView mTvItemArea;
        @Bind(R.id.tv_item_logo)
        TextView mTvItemLogo;
        @Bind(R.id.iv_list_authentication)
        ImageView mIvListAuthentication;
        @Bind(R.id.tv_listitem_district)
        TextView mDistrict;
        @Bind(R.id.tv_type)
        TextView mTvType;
        private Item mItem;

        /**
         * The click listener is set once per holder and reads mItem when the click happens, so it
         * always opens the item bound most recently.
         */
        public CommonListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRecordItems(mItem);
                    Context context = null;
                    if (mRecorderContext != null) {
                        context = mRecorderContext;
                    } else if (mWatchContext != null) {
                        context = mWatchContext;
                    } else if (mSearchResultContext != null) {
                        context = mSearchResultContext;
                    } else {
                        context = mContext;
                    }
                    // The classification list is cast to Serializable, so a list class that is not
                    // Serializable at runtime throws ClassCastException here.
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("pid", mItem.getPid());
                    intent.putExtra("isCamera", mItem.getCameras());
                    intent.putExtra("classifications", (Serializable) mItem.getClassificationses());
                    context.startActivity(intent);
                }
            });
        }

        /**
         * The title must be non-empty, because its first character becomes the badge text when
         * there is no logo URL; when there is a logo, the badge is hidden and the image loads from
         * that URL.
         */
        public void setItem(Item item) {
            if (item.getLogo() == null) {
                mTvItemLogo.setVisibility(View.VISIBLE);
                mTvItemLogo.setBackgroundResource(R.drawable.shape_list_left);
                // The background resource is set first so that getBackground returns it; the cast
                // needs that drawable to inflate as a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) mTvItemLogo.getBackground();
                drawable.setColor(ColorUtils.randomColor());
                mTvItemLogo.setText(item.getTitle().substring(0, 1));
            } else {
                mTvItemLogo.setVisibility(View.GONE);
                Uri bitmapLogo = Uri.parse(item.getLogo());
                mIvItemLogo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mIvItemLogo.setImageURI(bitmapLogo);
            }
            // getCard must be non-null, and only the string "1" shows the verified badge.
            if (item.getCard().equals("1")) {
                mIvListAuthentication.setVisibility(View.VISIBLE);
            } else {
                mIvListAuthentication.setVisibility(View.GONE);
            }
            // Each name is prefixed with two spaces: names A and B give "  A  B", and an empty
            // list leaves the text empty. The list itself must be non-null.
            String types = "";
            List<Classifications> classificationses = item.getClassificationses();
            if (classificationses.size() != 0) {
                for (int i = 0; i < classificationses.size(); i++) {
                    String name = classificationses.get(i).getName();
                    types += "  " + name;
                }
            }
            mTvType.setText(types);
            mDistrict.setText(item.getDistance());
            mTvItemTitle.setText(item.getTitle());
            mTvItemArea.setText(item.getArea());
            // A camera count of exactly 1 shows the live label; any other value hides it.
            if (item.getCameras() == 1) {
                mTvItemLive.setVisibility(View.VISIBLE);
            } else {
                mTvItemLive.setVisibility(View.GONE);
            }
            // Stored after all views are filled, for the click listeners to read.
            mItem = item;
        }
    }

    /**
     * Large card showing a cover image, a logo or letter badge, the image count, a live icon, the
     * title, the area and a verified badge.
     */
    class CommonCardHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "CommonCardHolder";
        @Bind(R.id.iv_card_index)
        SimpleDraweeView mIvCardIndex;
        @Bind(R.id.iv_card_logo)
        SimpleDraweeView mIvCardLogo;
        @Bind(R.id.iv_card_live)
        ImageView mIvCardLive;
        @Bind(R.id.tv_card_area)
        TextView mTvCardArea;
        @Bind(R.id.tv_card_num)
        TextView mTvCardNum;
        @Bind(R.id.tv_card_live)
        TextView mTvCardLive;
        @Bind(R.id.tv_card_title)
        TextView mTvCardTitle;
        @Bind(R.id.tv_card_logo)
        TextView mTvCardLogo;
        @Bind(R.id.iv_card_authentication)
        ImageView mIvCardAuthentication;
        private Item mItem;

        public CommonCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Unlike the list row, this details intent carries no classifications extra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRecordItems(mItem);
                    Context context = null;
                    if (mRecorderContext != null) {
                        context = mRecorderContext;
                    } else if (mWatchContext != null) {
                        context = mWatchContext;
                    } else if (mSearchResultContext != null) {
                        context = mSearchResultContext;
                    } else {
                        context = mContext;
                    }
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("pid", mItem.getPid());
                    intent.putExtra("isCamera", mItem.getCameras());
                    context.startActivity(intent);

                }
            });
        }

        /**
         * Unlike the list row, this does not set the logo image's background to white.
         */
        public void setItem(Item item) {
            if (item.getLogo() == null) {
                mTvCardLogo.setVisibility(View.VISIBLE);
                mTvCardLogo.setBackgroundResource(R.drawable.shape_about_layout);
                GradientDrawable drawable = (GradientDrawable) mTvCardLogo.getBackground();
                drawable.setColor(ColorUtils.randomColor());
                mTvCardLogo.setText(item.getTitle().substring(0, 1));
            } else {
                mTvCardLogo.setVisibility(View.GONE);
                Uri bitmapLogo = Uri.parse(item.getLogo());
                mIvCardLogo.setImageURI(bitmapLogo);
            }
            Uri bitmapIndex = null;
            List<Image> images = item.getImages();
            if (images != null) {
                if (images.size() != 0) {
                    // the cover is the image whose index is "1"
                    for (Image image : images) {
                        if ("1".equals(image.getIndex())) {
                            String url = image.getUrl();
                            bitmapIndex = Uri.parse(url);
                            break;
                        }
                    }
                }
            }
            // The count includes every image, not only the cover. Both are set for every item, so a
            // recycled row keeps nothing of the item it showed before.
            mTvCardNum.setText(String.valueOf(images == null ? 0 : images.size()));
            mIvCardIndex.setImageURI(bitmapIndex);
            // Only the string "1" from getCard shows the verified badge.
            if (item.getCard().equals("1")) {
                mIvCardAuthentication.setVisibility(View.VISIBLE);
            } else {
                mIvCardAuthentication.setVisibility(View.GONE);
            }
            if (item.getCameras() == 1) {
                mIvCardLive.setVisibility(View.VISIBLE);
            } else {
                mIvCardLive.setVisibility(View.GONE);
            }
            mTvCardTitle.setText(item.getTitle());
            mTvCardArea.setText(item.getArea());
            mItem = item;
        }

        /**
         * Bound to the live icon only, so a tap on the icon is handled here and not by the row's
         * details listener. The item is recorded first; a user who is not logged in goes to the
         * login screen, and a logged-in user goes to the live screen with the pid. The chosen
         * screen's mUser must be non-null.
         */
        @OnClick(R.id.iv_card_live)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_card_live:
                    setRecordItems(mItem);
                    Context context = null;
                    User user = null;
                    if (mRecorderContext != null) {
                        context = mRecorderContext;
                        user = mRecorderContext.mUser;
                    } else if (mWatchContext != null) {
                        context = mWatchContext;
                        user = mWatchContext.mUser;
                    } else if (mSearchResultContext != null) {
                        context = mSearchResultContext;
                        user = mSearchResultContext.mUser;
                    } else {
                        context = mContext;
                        user = mContext.mUser;
                    }
                    if (!user.isLogin()) {
                        Intent intent = new Intent(context, UserEnterActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LiveActivity.class);
                        intent.putExtra("pid", mItem.getPid());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }

    // Moves the item to the front of the watch history (at most 20 entries) and saves it
    private void setRecordItems(Item data) {
        // Read again: another list may have added to the history since this adapter was made
        recordItems = (mRecorderContext != null ? mRecorderContext.mSharedPrefHelper
                : mWatchContext != null ? mWatchContext.mSharedPrefHelper
                : mSearchResultContext != null ? mSearchResultContext.mSharedPrefHelper
                : mContext.mSharedPrefHelper).getRecordItems();

        // Example: with 20 saved items and the tapped pid at position 5, that entry is removed,
        // leaving 19 and no trim, and the result is the item followed by those 19, or 20 entries.
        // If the pid is absent, the last entry is dropped and the result is again 20.
        List<Item> list = new ArrayList<>();
        if (recordItems != null) {
            for (Item item : recordItems) {
                if (item.getPid().equals(data.getPid())) {
                    // Removing inside the for-each loop works only because the loop breaks at
                    // once; only the first entry with a matching pid is removed.
                    recordItems.remove(item);
                    break;
                }
            }
            // The list is trimmed only when it has exactly 20 entries at this point, which makes
            // room for the new head.
            if (recordItems.size() == 20) {
                recordItems.remove(recordItems.size() - 1);
            }
        }
        // The tapped item is always put first, even when no history was saved before.
        list.add(0, data);
        if (recordItems != null) {
            list.addAll(recordItems);
        }
        recordItems = list;
        // The list is saved through the same screen whose helper was read above, using the same
        // precedence order.
        if (mRecorderContext != null) {
            mRecorderContext.mSharedPrefHelper.setRecordItems(recordItems);
        } else if (mWatchContext != null) {
            mWatchContext.mSharedPrefHelper.setRecordItems(recordItems);
        } else if (mSearchResultContext != null) {
            mSearchResultContext.mSharedPrefHelper.setRecordItems(recordItems);
        } else {
            mContext.mSharedPrefHelper.setRecordItems(recordItems);
        }
    }

}
