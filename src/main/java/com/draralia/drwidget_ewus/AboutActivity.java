/*
 * An about screen built on a shared base activity. It supplies its own start intent and opens the
 * help fragment one navigation level deeper when the help button is pressed.
 */
package com.draralia.drwidget_ewus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldanor.libdrwidgetseries.activities.AboutDrWidgetActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

/**
 * The Class AboutActivity. Class responsible for displaying information about the
 * program.
 */
public class AboutActivity extends AboutDrWidgetActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only the help button is handled here; every other click goes to the base class.
        if (v.getId() == R.id.bHelp)
            navigate(HelpFragment.newInstance(), NavigationLevel.SECOND);
        else super.onClick(v);
    }
}
