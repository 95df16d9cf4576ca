/*
 * Shows the splash layout with the developer text, then after 200 ms opens MainActivity with
 * "isFrom" set to "splash" and finishes itself, so back from the main screen does not return here.
 */
package com.elmelix.indonesianspanish.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.elmelix.indonesianspanish.R;

public class SplashActivity extends Activity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ((TextView) findViewById(R.id.txtLoading)).setText(getString(R.string.developer));
        // Created on the main thread, the Handler posts to that thread's looper, so the Runnable
        // runs on the UI thread.
        this.handler = new Handler();
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("isFrom", "splash");
                SplashActivity.this.startActivity(intent);
                // Finishing removes the splash from the back stack.
                SplashActivity.this.finish();
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
