/*
 * Lays out three fixed-size children in a FlowLayout that is exactly 100 px wide and checks the
 * positions where the third child wraps.
 */
package com.elnoren.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these helpers need nothing from App
public class FlowLayoutTest {

    @Test
    public void wrapsToANewLineWhenTheNextChildDoesNotFit() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            // Each child takes 40 + 5 px across and 10 + 5 px down, as the label margins do.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 10);
            lp.setMargins(0, 5, 5, 0);
            flow.addView(new View(flow.getContext()), i, lp);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // Two children fit on one row, 45 + 45 = 90, but a third would reach 135 > 100 and wraps;
        // two rows of 15 give a height of 30, and the second row starts at 15 + 5 = 20.
        assertEquals(30, flow.getMeasuredHeight());
        assertEquals(45, flow.getChildAt(1).getLeft());
        assertEquals(5, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
    }
}
