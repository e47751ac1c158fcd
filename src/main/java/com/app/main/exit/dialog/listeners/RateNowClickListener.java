/*
 * Handles the exit dialog's rate button: the dialog is closed through DialogState and
 * MainActivity.openPlayStore is called, while the activity itself stays open.
 */
package com.app.main.exit.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelmenix.all.storysaver.status.saver.activity.MainActivity;

/**
 * The exit dialog's "rate": closes the dialog and opens the app's store page.
 */
public class RateNowClickListener implements View.OnClickListener {
    public final DialogState dialogState;
    public final MainActivity activity;
    public final Dialog dialog;

    public RateNowClickListener(DialogState dialogState, MainActivity activity, Dialog dialog) {
        this.dialogState = dialogState;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing comes first, so by the time the store intent is sent the dialog is gone and the
        // home screen remains beneath it.
        dialogState.close(dialog);
        activity.openPlayStore();
    }
}
