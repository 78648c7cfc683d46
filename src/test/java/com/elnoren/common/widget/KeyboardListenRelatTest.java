/*
 * Feeds a KeyboardListenRelat three layouts of the same width, with the height going 800, 500,
 * 800, and records the states its listener reports.
 */
package com.elnoren.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these helpers need nothing from App
public class KeyboardListenRelatTest {

    @Test
    public void reportsShownWhenItShrinksAndHiddenWhenItGrowsBack() {
        KeyboardListenRelat layout = new KeyboardListenRelat(RuntimeEnvironment.getApplication());
        final List<Integer> states = new ArrayList<>();
        layout.setOnKeyboardStateChangedListener(new KeyboardListenRelat.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                states.add(state);
            }
        });
        // The first layout reports nothing, so exactly two states, show and then hide, are
        // expected.
        layout.layout(0, 0, 480, 800); // first layout, no keyboard
        layout.layout(0, 0, 480, 500); // the keyboard takes the bottom
        layout.layout(0, 0, 480, 800); // and goes away again

        assertEquals(Arrays.asList(KeyboardListenRelat.KEYBOARD_STATE_SHOW, KeyboardListenRelat.KEYBOARD_STATE_HIDE), states);
    }
}
