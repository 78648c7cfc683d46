// Stand-in for the expandtab library (the app's modified copy): a container for drop-down filter
// lists. Each tab lives in the app's own layout (a card holding a layout with an arrow and a
// text); tapping it unfolds that tab's list here and folds any other, and a pick sets the tab's
// text and folds the list.
package com.warmtel.expandtab;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ExpandPopTabView extends FrameLayout {

    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mOpen;

    public ExpandPopTabView(Context context) {
        super(context);
    }

    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a tab whose list is popView, shown by tapping tabLayout or card; title is its text. */
    public void addItemToExpandTab(String title, ViewGroup popView, ImageView arrow,
            RelativeLayout tabLayout, CardView card) {
        final Tab tab = new Tab(popView, arrow, tabTextOf(tabLayout));
        tab.text.setText(title);
        mTabs.add(tab);
        popView.setVisibility(GONE);
        addView(popView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasOpen = mOpen == tab;
                onExpandPopView();
                if (!wasOpen) {
                    open(tab);
                }
            }
        };
        tabLayout.setOnClickListener(toggle);
        card.setOnClickListener(toggle);
    }

    /** Folds the open list; false when none was open. */
    public boolean onExpandPopView() {
        if (mOpen == null) {
            return false;
        }
        mOpen.popView.setVisibility(GONE);
        if (mOpen.arrow != null) {
            mOpen.arrow.setRotation(0f);
        }
        mOpen = null;
        return true;
    }

    /** Called by a list when the user picks an entry: shows it as the tab's text and folds. */
    void onItemPicked(View popView, String text) {
        for (Tab tab : mTabs) {
            if (tab.popView == popView) {
                tab.text.setText(text);
            }
        }
        onExpandPopView();
    }

    private void open(Tab tab) {
        mOpen = tab;
        tab.popView.setVisibility(VISIBLE);
        if (tab.arrow != null) {
            tab.arrow.setRotation(180f);
        }
    }

    /** The first TextView in the tab's layout, or a new one added to it. */
    private static TextView tabTextOf(ViewGroup tabLayout) {
        TextView found = findText(tabLayout);
        if (found == null) {
            found = new TextView(tabLayout.getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tabLayout.addView(found, lp);
        }
        return found;
    }

    private static TextView findText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView t = findText((ViewGroup) child);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static class Tab {
        final View popView;
        final ImageView arrow;
        final TextView text;

        Tab(View popView, ImageView arrow, TextView text) {
            this.popView = popView;
            this.arrow = arrow;
            this.text = text;
        }
    }
}
