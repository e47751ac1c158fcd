/*
 * Closing step shared by all three exit dialog buttons: it dismisses the dialog passed in.
 */
package com.app.main.exit.dialog.listeners;

import android.app.Dialog;

/**
 * What the exit dialog's three buttons share: each first closes the dialog.
 */
public class DialogState {

    public void close(Dialog dialog) {
        dialog.dismiss();
    }
}
