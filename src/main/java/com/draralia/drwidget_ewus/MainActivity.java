/*
 * Hosts the app's main navigation screen, which shows the search fragment first and opens
 * settings, about or quit from a side menu. onCreate runs a fixed sequence: set intent flags,
 * check and repair the shared embedded database, touch the app's own database, load the static
 * Config, merge any settings passed in by another app, then ask whether the user is a doctor. That
 * Config object is then read by the advert getters, so adverts appear only once the doctor
 * question has been answered. Menu clicks come back through onView from MenuView.
 */
package com.draralia.drwidget_ewus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.embeded.DataBase;
import com.weldanor.utils.user_interface.AbstractSplashActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.draralia.drwidget_ewus.fragments.SearchFragment;
import com.draralia.drwidget_ewus.model.Config;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends NavigateActivity implements MenuView.OnItemChecked {

	/**
	 * Static and shared by all instances; it stays null until onCreate runs, which is why both
	 * advert getters check it.
	 */
	private static Config cfg;

	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// setFlags replaces any existing flags, so it must come before addFlags or it would wipe
		// out CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AbstractSplashActivity.putCloseQuestionFlag(intent);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These intent flags are set before super.onCreate, so the intent already carries them
		// when the base class's onCreate runs.
		AbstractSplashActivity.putDontAskIsADoctorQuestionFlagAndSetUserADoctor(this, getIntent());
		AbstractSplashActivity.putAdvertFlag(getIntent());
		super.onCreate(savedInstanceState);
		// Test DB
		if (!DataBase.isOpen(this, DataBase.getInstance(this)))
			runOnUiThread(() -> {
				// If the shared database is not open, the update runs on the UI thread and the
				// singleton is fetched again afterwards.
				Utils.doUpdate(this);
				DataBase.getInstance(MainActivity.this);
			});
		// i stara DB
		com.draralia.drwidget_ewus.model.DataBase dataBase = new com.draralia.drwidget_ewus.model.DataBase(this);
		// The helper is opened and closed at once; only the side effects of opening it are wanted
		// here.
		dataBase.getReadableDatabase();
		dataBase.close();
		cfg = Config.getInstance(getPreferences(MODE_PRIVATE));
		// This needs cfg, so it must run after the line above; the values are set in memory only
		// and are saved by the dialog's Yes button.
		createConfigIfIsFromOtherApp();
		if (!cfg.wasDoctorChecked())
			new AlertDialog.Builder(this).setTitle(getString(R.string.warning))
			                  .setMessage(getString(R.string.iAmDoctor))
			                  .setPositiveButton(getString(R.string.yes),
			                                     (dialog, which) -> {
				                                     // Yes with a blank name opens the settings screen
				                                     // instead of saving; No closes the activity.
				                                     if (StringUtils.isBlank(cfg.getName()))
					                                     startActivity(ConfigActivity.getStartIntent(this));
				                                     else
					                                     cfg.saveConfig();
			                                     }
			                  )
			                  .setNegativeButton(getString(R.string.no),
			                                     (dialog, which) -> finish()
			                  )
			                  .show();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadActivityAfterDBUpdate(this);
		setSmallAdvert();
	}

	@Override
	protected void showUserQuestion() {}

	private void createConfigIfIsFromOtherApp() {
		Bundle bundle = getIntent().getExtras();
		// The name key is the trigger: if it is absent, no other key is read. If present but the
		// provider or test keys are missing, they default to false and true.
		if (bundle != null && bundle.containsKey("EWUS_CONF_NAME")) {
			cfg.setName(bundle.getString("EWUS_CONF_NAME"));
			cfg.setPassword(bundle.getString("EWUS_CONF_PASSWORD"));
			cfg.setProvince(bundle.getString("EWUS_CONF_PROVINCE"));
			cfg.setProvider(bundle.getBoolean("EWUS_CONF_PROVIDER", false));
			cfg.setProviderId(bundle.getString("EWUS_CONF_PROVIDER_ID"));
			cfg.setTest(bundle.getBoolean("EWUS_CONF_TEST", true));
			// The extras are removed so the same intent does not apply them again.
			getIntent().removeExtra("EWUS_CONF_NAME");
			getIntent().removeExtra("EWUS_CONF_PASSWORD");
			getIntent().removeExtra("EWUS_CONF_PROVINCE");
			getIntent().removeExtra("EWUS_CONF_PROVIDER");
			getIntent().removeExtra("EWUS_CONF_PROVIDER_ID");
			getIntent().removeExtra("EWUS_CONF_TEST");
		}
	}

	@Override
	protected BaseFragment getStartFragment() {
		return SearchFragment.newInstance();
	}

	@Override
	protected View getMenuView(LayoutInflater inflater, ViewGroup container, boolean isFromActionBar) {
		MenuView view = new MenuView(this);
		view.setOnItemCheckedListener(this);
		return view;
	}

	@Override
	protected View getSmallAdvert() {
		if (cfg != null && cfg.wasDoctorChecked()) {
			return advertFromBitmap(DB.getInstance(this).getSmallAdvert(this));
		}
		return null;
	}

	@Override
	protected View getFullScreenAdvert() {
		Bundle bundle = getIntent().getExtras();
		// With no extras at all, adverts are off; if extras exist but lack ADVERT_ON, it defaults
		// to true.
		boolean advertsOn = bundle != null && bundle.getBoolean("ADVERT_ON", true);
		if (advertsOn && cfg != null && cfg.wasDoctorChecked()) {
			return advertFromBitmap(DB.getInstance(this).getBigAdvert(this), true);
		} else
			return null;
	}

	@Override
	public void onView(int id) {
		// The menu is closed first for every id, so an id not matched below only closes the menu.
		closeMenu();
		if (id == R.id.bSearch)
			navigate(getStartFragment(), NavigationLevel.FIRST);
		else if (id == R.id.bSettings)
			startActivity(ConfigActivity.getStartIntent(this));
		else if (id == R.id.bAbout)
			startActivity(AboutActivity.getStartIntent(this));
		else if (id == R.id.bQuit)
			finish();
	}

}
