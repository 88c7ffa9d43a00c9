/*
 * Startup logo screen: it replaces the base layout with a full-screen splash image on the
 * library's splash background colour. When the base class succeeds, it opens MainActivity.
 */
package com.draralia.drwidget_ewus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.weldanor.utils.user_interface.AbstractSplashActivity;

/**
 * Ekran logo przy uruchomieniu aplikacji
 */
public class Splash extends AbstractSplashActivity {

	@Override
	protected Integer getContentView() {
		return com.weldanor.utils.R.layout.activity_splash;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.splash);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setBackgroundColor(ContextCompat.getColor(this, com.weldanor.utils.R.color.splash_back));
		// This replaces the layout set by super.onCreate, so the image fills the whole window.
		setContentView(iv);
	}

	@Override
	protected Intent createOnSuccesIntent() {
		return new Intent(this, MainActivity.class);
	}

}
