/*
 * Static screen that shows the caller's course text in one TextView and closes on the back button.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;

/**
 * 课程介绍: shows the "courseIntroduce" text of the agency page.
 */
public class CourseIntroduceActivity extends BaseActivity {

    TextView mTvCourseIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvCourseIntroduce = (TextView) findViewById(R.id.tv_course_introduce);
        // A missing extra gives null, which the TextView shows as empty text.
        mTvCourseIntroduce.setText(getIntent().getStringExtra("courseIntroduce"));
        findViewById(R.id.tv_course_introduce_back).setOnClickListener(v -> finish());
    }
}
