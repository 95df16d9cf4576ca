/*
 * Handles a tap on one entry of the main drawer: it stores the index as the selected option,
 * redraws the options list, runs the action for that index and closes the drawer. Index 0 opens
 * favourites and 1 opens history, but only when the network is available; otherwise a notice
 * dialog is shown. Index 2 shares the app, 3 opens its store page, 4 opens a store developer page
 * and 5 opens the privacy policy. Any other index only updates the selection.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elmelix.indonesianspanish.R;
import com.elmelix.indonesianspanish.activity.FavouriteActivity;
import com.elmelix.indonesianspanish.activity.HistoryActivity;
import com.elmelix.indonesianspanish.activity.MainActivity;
import com.elmelix.indonesianspanish.activity.PrivacyPolicyActivity;

import app.lib.platform.base.util.NetworkUtils;

public class MenuItemClickListener implements View.OnClickListener {
    /**
     * This is the position of the tapped option, and it chooses the branch taken in onClick.
     */
    public final int index;
    public final MainActivity.OptionsAdapter host;

    public MenuItemClickListener(MainActivity.OptionsAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The selection is stored and redrawn before any action, so it changes even if a later
        // branch throws.
        host.activity.selectedOption = index;
        host.notifyDataSetChanged();

        if (index == 4) {
            Activity activity = host.activity;
            // A NullPointerException is thrown when the adapter has no activity.
            if (activity == null)
                throw new NullPointerException();
            Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened screen out of the back stack once the user leaves it.
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The fallback retries the same URI as a plain view intent without the flags. A
                // second ActivityNotFoundException is not caught and propagates.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
            }

        } else if (index == 3) {
            Activity activity = host.activity;
            if (activity == null)
                throw new NullPointerException();
            // The market: URI names this app's own package, read at run time from the application
            // context.
            Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {

                // When no app handles market:, the details page for the same package is opened
                // over http, without flags.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext()
                                .getPackageName())));

            }
        } else if (index == 2) {
            Activity activity = host.activity;
            if (activity == null)
                throw new NullPointerException();
            // Any exception while building or starting the share is caught and ignored, so a
            // failed share does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                String message = "\n\n" + activity.getString(R.string.share_msg);
                // The shared text is the share_msg string, followed by the store link built from
                // the package name, with blank lines around both.
                intent.putExtra(Intent.EXTRA_TEXT, message + "\nhttps://play.google.com/store/apps/details?id="
                        + activity.getApplicationContext().getPackageName() + "\n\n");
                // createChooser shows the app picker each time rather than using a remembered
                // default.
                activity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else if (index == 0) {
            // Favourites opens only when NetworkUtils reports a connection. Otherwise a notice
            // built from layout_dialog shows the check_connection text, and its OK button only
            // dismisses it.
            if (NetworkUtils.isNetworkAvailable(host.activity)) {
                Intent intent = new Intent(host.activity, FavouriteActivity.class);
                host.activity.startActivity(intent);
            } else {
                final Dialog dialog = new Dialog(host.activity, android.R.style.Theme_Black);
                // The no-title feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_dialog);
                TextView txtMsg = (TextView) dialog.findViewById(R.id.taxtMessage);
                TextView txtName = (TextView) dialog.findViewById(R.id.taxtAppname);
                txtMsg.setText(host.activity.getString(R.string.check_connection));
                txtName.setText(host.activity.getString(R.string.app_name));
                dialog.show();

                TextView txtOK = (TextView) dialog.findViewById(R.id.txtOk);
                txtOK.setText(host.activity.getString(R.string.ok));
                txtOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (index == 1) {
            if (NetworkUtils.isNetworkAvailable(host.activity)) {
                Intent intent = new Intent(host.activity, HistoryActivity.class);
                host.activity.startActivity(intent);
            } else {
                // This is the same notice as for index 0, but it uses a translucent full-screen
                // theme without a title bar.
                final Dialog dialog = new Dialog(host.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_dialog);
                TextView txtMsg = (TextView) dialog.findViewById(R.id.taxtMessage);
                TextView txtName = (TextView) dialog.findViewById(R.id.taxtAppname);
                txtMsg.setText(host.activity.getString(R.string.check_connection));
                txtName.setText(host.activity.getString(R.string.app_name));
                dialog.show();

                TextView txtOK = (TextView) dialog.findViewById(R.id.txtOk);
                txtOK.setText(host.activity.getString(R.string.ok));
                txtOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (index == 5) {
            // The privacy policy screen opens without any network check.
            Intent loadWeb = new Intent(host.activity, PrivacyPolicyActivity.class);
            host.activity.startActivity(loadWeb);
        }

        // The drawer is looked up and closed from the start edge after every index, unless a
        // branch above has thrown.
        DrawerLayout drawer = (DrawerLayout) host.activity.findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);
    }
}
