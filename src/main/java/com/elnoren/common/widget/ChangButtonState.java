/*
 * Ties an input field to its clear icon: the icon's visibility is set from the current text at
 * once, then updated after every edit by a watcher kept in the field's tag.
 */
package com.elnoren.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Shows an input field's clear ("quit") icon while the field has text.
 */
public class ChangButtonState {

    /**
     * Sets the icon for the current text and keeps it in step while the user types. The watcher
     * is added to a field only once, however often this is called.
     */
    public void changeQuitVisibilityKeyShow(EditText field, final ImageView quit) {
        quit.setVisibility(field.length() > 0 ? View.VISIBLE : View.GONE);
        // The tag marks a field that is already watched, so a repeat call only refreshes
        // visibility. A repeat call with a different icon does not rebind the watcher, and a field
        // whose tag holds something else loses that tag.
        if (field.getTag() instanceof QuitWatcher) return;
        QuitWatcher watcher = new QuitWatcher(quit);
        field.setTag(watcher);
        field.addTextChangedListener(watcher);
    }

    /**
     * Holds one icon and acts only after each change, once the text is final.
     */
    private static class QuitWatcher implements TextWatcher {
        private final ImageView mQuit;

        QuitWatcher(ImageView quit) {
            mQuit = quit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the text hides the icon, and any character shows it again.
            mQuit.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
