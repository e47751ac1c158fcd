/*
 * Handles the exit dialog's exit button by closing the dialog and then finishing the activity it
 * was built with.
 */
package com.app.main.exit.dialog.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's exit button: closes the dialog and finishes the home screen, leaving the app.
 */
public class RateDialogClickListener implements View.OnClickListener {
    public final DialogState dialogState;
    public final Dialog dialog;
    public final Activity activity;

    public RateDialogClickListener(DialogState dialogState, Dialog dialog, Activity activity) {
        this.dialogState = dialogState;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so it is already closed when the activity that
        // owns its window goes away.
        dialogState.close(dialog);
        activity.finish();
    }
}
