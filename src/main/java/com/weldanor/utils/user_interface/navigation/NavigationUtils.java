/*
 * Callers run network work only when this returns false. On true the user sees an OK-only dialog,
 * shown through a DialogFragment under the tag NO_NETWORK.
 */
package com.weldanor.utils.user_interface.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

public class NavigationUtils {
    private NavigationUtils() {}

    /** True, after telling the user so, when there is no network connection. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkDisabledWithAlertDialog(AppCompatActivity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as disabled.
        if (network != null && network.isConnected()) return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.no_network)
                .setPositiveButton(R.string.ok, null);
        // Going through the fragment manager ties the dialog to the activity; a copy recreated
        // without its builder closes itself.
        FragmentDialogUtil.convertAlertDialog(builder).show(activity.getSupportFragmentManager(), "NO_NETWORK");
        return true;
    }
}
