/*
 * Lists province names taken from the keys of Config.provinces and returns the one the user taps
 * to the activity that started it, then closes. The result intent carries it under "PROVINCE" with
 * RESULT_OK.
 */
package com.draralia.drwidget_ewus;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draralia.drwidget_ewus.model.Config;

import java.util.ArrayList;
import java.util.List;

public class ProvinceActivity extends BaseEwusActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_province);
		addClickListener();
		showProvince();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			// The action-bar home button acts like the back button.
			case android.R.id.home:
				super.onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void showProvince() {
		// The list order follows the key iteration order of the provinces map.
		final List<String> provinces = new ArrayList<>(Config.provinces.keySet());
		final int layout = android.R.layout.simple_dropdown_item_1line;
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, layout, provinces);
		ListView listView = findViewById(R.id.province_list_view);
		listView.setAdapter(adapter);
	}

	private void addClickListener() {
		// The listener is attached before the adapter is set; it reads the tapped item from the
		// adapter when the click happens.
		AdapterView.OnItemClickListener listener = (parent, view, position, id) -> {
			String province = (String) parent.getItemAtPosition(position);
			Intent i = new Intent();
			i.putExtra("PROVINCE", province);
			setResult(RESULT_OK, i);
			finish();
		};
		ListView listView = findViewById(R.id.province_list_view);
		listView.setOnItemClickListener(listener);
	}

}
