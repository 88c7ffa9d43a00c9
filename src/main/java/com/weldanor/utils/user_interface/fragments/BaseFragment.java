/*
 * Subclasses override doInBackground and onPostExecute; reloadData joins them through a new
 * AsyncTask on each call. showProgress and hideProgress share the progress field, so at most one
 * dialog is tracked at a time.
 */
package com.weldanor.utils.user_interface.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.NavigateActivity;

/**
 * A fragment of a NavigateActivity, with a progress indicator and a background reload:
 * doInBackground runs off the main thread, then onPostExecute gets its result on it.
 */
public class BaseFragment extends Fragment {
    private ProgressDialog progress;

    public NavigateActivity getActivityBase() {
        // The cast assumes the host is a NavigateActivity; any other host throws
        // ClassCastException here.
        return (NavigateActivity) getActivity();
    }

    public void showProgress() {
        // An earlier dialog is dismissed first; otherwise overwriting the field would leave it on
        // screen with nothing able to close it.
        hideProgress();
        progress = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait), true);
    }

    public void hideProgress() {
        if (progress != null) progress.dismiss();
        // Clearing the field makes a second hideProgress call do nothing.
        progress = null;
    }

    @SuppressWarnings("deprecation")
    public void reloadData() {
        // An AsyncTask runs only once, so each reload needs a new task.
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                return BaseFragment.this.doInBackground();
            }

            @Override
            protected void onPostExecute(Object result) {
                BaseFragment.this.onPostExecute(result);
            }
        }.execute();
    }

    protected Object doInBackground() {
        // The default result is null, and it reaches onPostExecute unchanged.
        return null;
    }

    protected void onPostExecute(Object result) {
    }
}
