/*
 * Builds the app's side menu from the menu_view layout and forwards clicks on its four buttons to
 * one OnItemChecked listener as a view id. The search button is always disabled. Clicks made
 * before a listener is set are dropped.
 */
package com.draralia.drwidget_ewus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class MenuView extends LinearLayout implements View.OnClickListener {

	public MenuView(Context context) {
		super(context);
		inflate(context);
	}

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context);
	}

	public MenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context);
	}

	private void inflate(Context context) {
		inflate(context, 0);
	}

	private void inflate(Context context, int disable) {
		LayoutInflater.from(context).inflate(R.layout.menu_view, this);
		// A value of -1 skips this step; otherwise the view with that id is disabled if it exists.
		if (disable != -1) {
			View view = findViewById(disable);
			if (view != null)
				view.setEnabled(false);
		}
		int[] ids = { R.id.bSearch, R.id.bSettings, R.id.bAbout, R.id.bQuit };
		for (int i = 0; i < ids.length; i++) {
			int id = ids[i];
			// All four ids must be in menu_view, or the setOnClickListener call throws.
			Button b = findViewById(id);
			b.setOnClickListener(this);
			if (id == R.id.bSearch)
				b.setEnabled(false);
		}
	}

	@Override
	public void onClick(View view) {
		if (onItemCheckedListener != null)
			onItemCheckedListener.onView(view.getId());
	}

	private OnItemChecked onItemCheckedListener = null;

	public void setOnItemCheckedListener(OnItemChecked listener) {
		this.onItemCheckedListener = listener;
	}

	public interface OnItemChecked {

		void onView(int viewId);

	}

}
