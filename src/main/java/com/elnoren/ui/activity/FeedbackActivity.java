/*
 * Feedback screen: the activity checks the entered text, and the injected presenter sends it.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerFeedbackComponent;
import com.elnoren.di.module.FeedbackModule;
import com.elnoren.ui.presenter.FeedbackPresenter;

import javax.inject.Inject;

/**
 * 意见反馈: a text field and a send button. The presenter closes the screen after the reply.
 */
public class FeedbackActivity extends BaseActivity {

    @Inject
    FeedbackPresenter mFeedbackPresenter;

    EditText mEditFeedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this activity, then
        // injects mFeedbackPresenter.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditFeedback = (EditText) findViewById(R.id.edit_feedback_content);
        findViewById(R.id.tv_feedback_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_feedback_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimmed first, so input of only whitespace counts as empty and surrounding spaces are
        // not sent.
        String content = mEditFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // Empty input shows a toast and sends nothing.
            mToastUtil.showText(getString(R.string.feedback_empty));
            return;
        }
        mFeedbackPresenter.feedback(content);
    }
}
