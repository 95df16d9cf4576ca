/*
 * Shows the privacy policy page in a full-screen WebView under a header, loading a fixed address
 * each time the activity is created; the back icon gets a PrivacyPolicyCloseListener built with
 * this activity.
 */
package com.elmelix.indonesianspanish.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.PrivacyPolicyCloseListener;

import com.elmelix.indonesianspanish.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;//ic_back
    public TextView headerText;//txtHeader

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before setContentView so the status bar is hidden from the first
        // frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);
        backButton = (ImageView) findViewById(R.id.ic_back);
        headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText(getString(R.string.privacy_policy));
        webView = (WebView) findViewById(R.id.txtInformtation);
        // The page loads each time the activity is created, since no WebView state is saved or
        // restored.
        webView.loadUrl("https://policy.example/home");
        // The listener gets the activity so it can act on it when the back icon is tapped.
        backButton.setOnClickListener(new PrivacyPolicyCloseListener(PrivacyPolicyActivity.this));

    }
}
