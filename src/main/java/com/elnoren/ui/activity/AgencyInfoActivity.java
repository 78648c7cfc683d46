/*
 * Shows a provider's details taken from the launching Intent. onCreate builds the toolbar, reads
 * the ProviderInfo extra into provideInfo, then fills the screen from it, so initView depends on
 * initData having run first. Type and extra entries become colored label TextViews placed in two
 * FlowLayouts, and the generations text goes into a TextView. The periods JSON string is parsed
 * into Periods objects that a PeriodsAdaper lists in a ListView. Each section's container is made
 * visible only when its data is present.
 */
package com.elnoren.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elnoren.R;
import com.elnoren.api.entity.Period;
import com.elnoren.api.entity.Periods;
import com.elnoren.api.entity.ProviderInfo;
import com.elnoren.api.entity.ServerExtra;
import com.elnoren.api.entity.ServerType;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.FlowLayout;
import com.elnoren.di.component.AppComponent;
import com.elnoren.ui.adapter.PeriodsAdaper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AgencyInfoActivity extends BaseActivity {
    /**
     * Null until initData runs, then read by every step of initView.
     */
    ProviderInfo provideInfo = null;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.flow_agency_type)
    FlowLayout mFlowAgencyType;
    @Bind(R.id.lv_agency_type)
    LinearLayout mLvAgencyType;
    @Bind(R.id.flow_agency_extrasType)
    FlowLayout mFlowAgencyExtrasType;
    @Bind(R.id.lv_agency_extrasType)
    LinearLayout mLvAgencyExtrasType;
    @Bind(R.id.tv_agency_age)
    TextView mTvAgencyAge;
    @Bind(R.id.rv_agency_type)
    RelativeLayout mRvAgencyType;
    @Bind(R.id.tv_type_line)
    TextView mTvTypeLine;
    @Bind(R.id.rv_agency_periods)
    RelativeLayout mRvAgencyPeriods;
    @Bind(R.id.tv_periods_line)
    TextView mTvPeriodsLine;
    @Bind(R.id.rv_agency_age)
    RelativeLayout mRvAgencyAge;
    @Bind(R.id.tv_agency_line)
    TextView mTvAgencyLine;
    @Bind(R.id.rv_agency_extrasType)
    RelativeLayout mRvAgencyExtrasType;
    @Bind(R.id.listview_agency_periods)
    ListView mlistperiods;
    /**
     * Created only when at least one period was parsed, so it stays null when the list is empty.
     */
    PeriodsAdaper mPeriodsAdaper;
    Period mPeriod;
    /**
     * Filled once by initView; the adapter is handed this same list, not a copy made here.
     */
    List<Periods> mList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_info;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initToolbar and initView use the @Bind fields directly, so they rely on those fields
        // being set once super.onCreate returns.
        super.onCreate(savedInstanceState);
        initToolbar();
        // Must stay before initView, which reads provideInfo on its first line.
        initData();
        initView();
    }

    private void initToolbar() {
        setTitle(false);
        mToolbar.setTitle("机构信息");
        // The title is put on the toolbar before it becomes the action bar, so the action bar
        // shows that text.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow simply finishes this activity and returns to whatever launched it.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // getExtras() is null when the Intent carries no extras, and the cast needs the
        // "ProviderInfo" extra to be a ProviderInfo.
        provideInfo = (ProviderInfo) getIntent().getExtras().getSerializable("ProviderInfo");
    }

    private void initView() {
        List<ServerType> type = provideInfo.getTypes();
        // A null or empty type list leaves the whole type section untouched.
        if (!(type == null || type.size() == 0)) {


            mRvAgencyType.setVisibility(View.VISIBLE);
            //机构类型的一个布局显示，并且根据类型，设置文字颜色和背景颜色
            mTvTypeLine.setVisibility(View.VISIBLE);
            for (int i = 0; i < type.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(type.get(i).getName());
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else, which would stop onCreate.
                textView.setTextColor(Color.parseColor(type.get(i).getTextColor()));
                textView.setTextAppearance(this, R.style.type_label);
                textView.setBackgroundResource(R.drawable.shape_type_layout);
                // mutate gives this label its own copy of the shared shape drawable, so setColor
                // recolors only this label and not every view using shape_type_layout.
                GradientDrawable gradDraw = (GradientDrawable) textView.getBackground().mutate();
                gradDraw.setColor(Color.parseColor(type.get(i).getBgColor()));
                // getDimensionPixelOffset truncates: a dimension of 4.5px gives 4 here, while the
                // getDimensionPixelSize call used for extras rounds it to 5.
                int type_between = getResources().getDimensionPixelOffset(R.dimen.type_between);
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only top and right margins are set, so labels are spaced from the row above and
                // from the next label to their right.
                lp.setMargins(0, type_between, type_between, 0);
                // Inserting at index i keeps the labels in the same order as the type list.
                mFlowAgencyType.addView(textView, i, lp);
            }
        }
        // Only null is checked, so an empty generations string still shows the age section with
        // blank text.
        if(!(provideInfo.getGenerations()==null)){
            mRvAgencyAge.setVisibility(View.VISIBLE);
            mTvAgencyLine.setVisibility(View.VISIBLE);
            mTvAgencyAge.setText(provideInfo.getGenerations());
        }
        //获取机构的服务段
        JsonParser jsonParser = new JsonParser();
        //获取String中json类型的字符串
        JsonArray array = jsonParser.parse(provideInfo.getPeriods()).getAsJsonArray();
        Gson gson = new Gson();
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            // Each element is turned back into JSON text and read on its own, so an array of two
            // objects yields two Periods appended in array order.
            String json = it.next().toString();
            Periods periods = gson.fromJson(json, Periods.class);
            mList.add(periods);
        }
        if(!(mList.size()==0)){
            mRvAgencyPeriods.setVisibility(View.VISIBLE);
            // The adapter is built only here, after mList is complete.
            mPeriodsAdaper=new PeriodsAdaper(this,mList);
            mlistperiods.setAdapter(mPeriodsAdaper);
        }


        List<ServerExtra> extras = provideInfo.getExtras();
        // An empty extras list leaves the extras section hidden and adds no labels.
        if(!(extras.size()==0)) {
            mRvAgencyExtrasType.setVisibility(View.VISIBLE);
            for (int i = 0; i < extras.size(); i++) {

                TextView textView = new TextView(this);
                textView.setText(extras.get(i).getName());
                textView.setTextColor(Color.parseColor(extras.get(i).getTextColor()));
                textView.setTextAppearance(this, R.style.type_label);
                textView.setBackgroundResource(R.drawable.shape_type_layout);
                GradientDrawable gradDraw = (GradientDrawable) textView.getBackground().mutate();
                gradDraw.setColor(Color.parseColor(extras.get(i).getBgColor()));
                // Rounds the pixel size, so spacing here can differ by one pixel from the type
                // labels above.
                int type_between = getResources().getDimensionPixelSize(R.dimen.type_between);
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, type_between, type_between, 0);
                // Same label construction as the type loop, placed into the extras FlowLayout in
                // list order.
                mFlowAgencyExtrasType.addView(textView, i,lp);


            }
        }
    }
}
