package com.weldanor.utils.user_interface;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.weldanor.utils.R;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * An activity of fragments: the start fragment in the content area, the view from getMenuView in a
 * side menu that the action bar opens, and slots for a small and a full-screen advert.
 */
public abstract class NavigateActivity extends AppCompatActivity {
    private DrawerLayout drawer;
    private FrameLayout menu;

    protected abstract BaseFragment getStartFragment();

    /** The side menu's content; null for none. */
    protected abstract View getMenuView(LayoutInflater inflater, ViewGroup container, boolean isFromActionBar);

    protected View getSmallAdvert() {
        return null;
    }

    protected View getFullScreenAdvert() {
        return null;
    }

    /** Asked at start unless the intent carries AbstractSplashActivity's don't-ask flag. */
    protected void showUserQuestion() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigate_activity);
        drawer = findViewById(R.id.drawer);
        menu = findViewById(R.id.menu);
        View menuView = getMenuView(getLayoutInflater(), menu, true);
        if (menuView != null) {
            menu.addView(menuView);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (savedInstanceState == null)
            navigate(getStartFragment(), NavigationLevel.FIRST);
        if (!getIntent().getBooleanExtra(AbstractSplashActivity.DONT_ASK_IS_A_DOCTOR, false))
            showUserQuestion();
        fillAdvert(R.id.advert_full, getFullScreenAdvert());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void closeMenu() {
        drawer.closeDrawers();
    }

    public void navigate(BaseFragment fragment, NavigationLevel level) {
        FragmentManager manager = getSupportFragmentManager();
        if (level == NavigationLevel.FIRST) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(R.id.content, fragment).commit();
        } else
            manager.beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    protected void setSmallAdvert() {
        fillAdvert(R.id.advert_small, getSmallAdvert());
    }

    /** A slot shows its advert, or nothing when there is none; a tap closes the full-screen one. */
    private void fillAdvert(int slotId, View advert) {
        ViewGroup slot = findViewById(slotId);
        slot.removeAllViews();
        slot.setVisibility(advert == null ? View.GONE : View.VISIBLE);
        if (advert != null) {
            slot.addView(advert);
            if (slotId == R.id.advert_full)
                advert.setOnClickListener(v -> slot.setVisibility(View.GONE));
        }
    }

    protected View advertFromBitmap(Bitmap bitmap) {
        return advertFromBitmap(bitmap, false);
    }

    /** An image of the advert, filling the slot when fullScreen; null without a bitmap. */
    protected View advertFromBitmap(Bitmap bitmap, boolean fullScreen) {
        if (bitmap == null) return null;
        ImageView view = new ImageView(this);
        view.setImageBitmap(bitmap);
        view.setAdjustViewBounds(!fullScreen);
        view.setScaleType(fullScreen ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    /**
     * Would recreate the activity once the maker's update had replaced its database; that update is
     * a stand-in (Utils.doUpdate) that replaces nothing, so there is nothing to reload.
     */
    protected void reloadActivityAfterDBUpdate(Activity activity) {
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START))
            closeMenu();
        else if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && getIntent().getBooleanExtra(AbstractSplashActivity.CLOSE_QUESTION, false))
            new AlertDialog.Builder(this).setTitle(R.string.exit_title)
                    .setMessage(R.string.exit_question)
                    .setPositiveButton(R.string.yes, (dialog, which) -> finish())
                    .setNegativeButton(R.string.no, null)
                    .show();
        else
            super.onBackPressed();
    }
}
