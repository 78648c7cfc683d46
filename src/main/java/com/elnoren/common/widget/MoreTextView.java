/*
 * Starts folded at FOLDED_LINES with an end ellipsis, and switches between that limit and
 * unlimited lines on each click. mFolded is the only state.
 */
package com.elnoren.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text block that shows at most FOLDED_LINES lines, ending in "…" when the text is longer,
 * and unfolds to the whole text on a tap; a second tap folds it again.
 */
public class MoreTextView extends TextView {
    private static final int FOLDED_LINES = 3;
    private boolean mFolded = true;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super applies the XML attributes, so any maxLines from XML is overridden.
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // A click listener set later by a caller replaces this one, and folding stops working.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFolded = !mFolded;
                // Ellipsize stays on, but with no line limit the whole text fits, so no ellipsis
                // is shown.
                setMaxLines(mFolded ? FOLDED_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
