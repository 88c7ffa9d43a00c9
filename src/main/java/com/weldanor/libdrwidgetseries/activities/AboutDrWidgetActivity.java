package com.weldanor.libdrwidgetseries.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanor.libdrwidgetseries.R;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * The about screen: the app's name and version and a Help button, whose clicks come to onClick.
 */
public class AboutDrWidgetActivity extends NavigateActivity implements View.OnClickListener {

    @Override
    protected BaseFragment getStartFragment() {
        return new AboutFragment();
    }

    @Override
    protected View getMenuView(LayoutInflater inflater, ViewGroup container, boolean isFromActionBar) {
        return null;
    }

    /** Help is the only button shown, and what it opens is the app's: a subclass handles it. */
    @Override
    public void onClick(View v) {
    }

    public static class AboutFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.f_about_drwidget_section_new, container, false);
            String version;
            try {
                version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = "";
            }
            ((TextView) view.findViewById(R.id.appNameAndVersion)).setText(String.format("%s %s", getString(R.string.app_name), version));
            view.findViewById(R.id.bHelp).setOnClickListener((View.OnClickListener) requireActivity());
            return view;
        }
    }
}
