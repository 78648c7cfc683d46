// Stand-in for the expandtab library's two-level list: parents on the left, the picked parent's
// children on the right; picking a child (or a parent without children) calls the listener with
// the shown text, the parent's key and the child's key.
package com.warmtel.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class PopTwoListView extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String showText, String parentKey, String childrenKey);
    }

    private final ListView mParentView;
    private final ListView mChildView;
    private String mDefaultParent;
    private String mDefaultChild;

    public PopTwoListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        mParentView = new ListView(context);
        mChildView = new ListView(context);
        mParentView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mChildView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mChildView.setBackgroundColor(0xfff2f2f2);
        addView(mParentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mChildView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Values of the parent and child to show as picked; null picks the first parent. */
    public void setDefaultSelectByValue(String parentValue, String childValue) {
        mDefaultParent = parentValue;
        mDefaultChild = childValue;
    }

    public void setCallBackAndData(final ExpandPopTabView tabView,
            final List<KeyValueBean> parents, final List<ArrayList<KeyValueBean>> children,
            final OnSelectListener listener) {
        mParentView.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_activated_1, valuesOf(parents)));
        int parent = Math.max(0, valuesOf(parents).indexOf(mDefaultParent));
        if (!parents.isEmpty()) {
            mParentView.setItemChecked(parent, true);
            showChildren(children, parent, mDefaultChild);
        }
        mParentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                List<KeyValueBean> kids = childrenOf(children, position);
                KeyValueBean p = parents.get(position);
                if (kids.isEmpty()) {
                    tabView.onItemPicked(PopTwoListView.this, p.getValue());
                    listener.getValue(p.getValue(), p.getKey(), p.getKey());
                } else {
                    showChildren(children, position, null);
                }
            }
        });
        mChildView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                int parentPos = mParentView.getCheckedItemPosition();
                KeyValueBean p = parents.get(parentPos);
                KeyValueBean c = childrenOf(children, parentPos).get(position);
                tabView.onItemPicked(PopTwoListView.this, c.getValue());
                listener.getValue(c.getValue(), p.getKey(), c.getKey());
            }
        });
    }

    private void showChildren(List<ArrayList<KeyValueBean>> children, int parent, String picked) {
        List<String> values = valuesOf(childrenOf(children, parent));
        mChildView.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_activated_1, values));
        mChildView.clearChoices();
        int selected = values.indexOf(picked);
        if (selected >= 0) {
            mChildView.setItemChecked(selected, true);
        }
    }

    private static List<KeyValueBean> childrenOf(List<ArrayList<KeyValueBean>> children, int i) {
        return i >= 0 && i < children.size() && children.get(i) != null ? children.get(i)
                : new ArrayList<KeyValueBean>();
    }

    private static List<String> valuesOf(List<KeyValueBean> beans) {
        List<String> values = new ArrayList<>();
        for (KeyValueBean bean : beans) {
            values.add(bean.getValue());
        }
        return values;
    }
}
