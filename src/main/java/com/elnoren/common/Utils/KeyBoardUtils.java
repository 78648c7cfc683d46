/*
 * Connects a dialog's show and dismiss callbacks to one input method manager, so the field gets
 * focus and the keyboard on every show and the keyboard closes on dismiss. Any show or dismiss
 * listener already set on the dialog is replaced.
 */
package com.elnoren.common.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyBoardUtils {
    /**
     * Each time the dialog shows, the field takes focus and the soft keyboard opens for it; when
     * the dialog is dismissed the keyboard is closed again.
     */
    public static void dialogKeyboadEdit(final EditText editText, Dialog dialog, Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                editText.requestFocus();
                // SHOW_IMPLICIT means the user did not ask for the keyboard explicitly, so the
                // system may decline to show it.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The field's window token tells the manager which window's keyboard to close;
                // flags 0 adds no conditions.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }
}
