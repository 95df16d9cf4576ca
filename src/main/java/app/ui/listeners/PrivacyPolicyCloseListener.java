/*
 * Finishes the privacy policy activity it was built with when the bound view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.elmelix.indonesianspanish.activity.PrivacyPolicyActivity;

public class PrivacyPolicyCloseListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyCloseListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
