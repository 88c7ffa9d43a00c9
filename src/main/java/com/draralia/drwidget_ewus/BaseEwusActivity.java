/*
 * Settings screens that extend this get an Up arrow in the action bar, and tapping it runs the
 * same onBackPressed path as the system Back key.
 */
package com.draralia.drwidget_ewus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the settings screens: the action bar's Up button acts as Back.
 */
public class BaseEwusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme without an action bar gives null here, so the arrow is turned on only when a bar
        // exists.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow reports android.R.id.home; every other item goes to the superclass so
        // subclass menus keep working.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
