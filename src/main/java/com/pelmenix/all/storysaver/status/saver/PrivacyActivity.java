/*
 * Inflates the privacy layout and wires its accept button to start MainActivity.
 */
package com.pelmenix.all.storysaver.status.saver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.activity.MainActivity;

/**
 * Shows the privacy notice once the splash is done. Accepting opens the home screen and leaves
 * this one, so back from home does not return here.
 */
public class PrivacyActivity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrivacyActivity.this, MainActivity.class));
                // finish takes this screen off the back stack, so it shows again only when the
                // activity is launched anew.
                finish();
            }
        });
    }
}
