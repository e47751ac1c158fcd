/*
 * Handles the exit dialog's "no" button: a click hands the dialog to the shared DialogState to
 * close it, and the activity behind it keeps running.
 */
package com.app.main.exit.dialog.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's "no": closes the dialog and stays on the home screen.
 */
public class CancelDialogClickListener implements View.OnClickListener {
    public final DialogState dialogState;
    public final Dialog dialog;

    public CancelDialogClickListener(DialogState dialogState, Dialog dialog) {
        this.dialogState = dialogState;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialogState.close(dialog);
    }
}
