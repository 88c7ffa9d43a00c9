package com.weldanor.utils.user_interface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows getContentView for a moment, then starts createOnSuccesIntent and closes. Its static
 * helpers put the flags that NavigateActivity reads into an intent.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {
    static final String CLOSE_QUESTION = "CLOSE_QUESTION";
    static final String DONT_ASK_IS_A_DOCTOR = "DONT_ASK_IS_A_DOCTOR";
    static final String ADVERT_ON = "ADVERT_ON";
    private static final long SPLASH_MILLIS = 1500;

    protected abstract Integer getContentView();

    protected abstract Intent createOnSuccesIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer contentView = getContentView();
        if (contentView != null)
            setContentView(contentView);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isFinishing()) return;
            startActivity(createOnSuccesIntent());
            finish();
        }, SPLASH_MILLIS);
    }

    /** Back on the first screen of the started activity asks before closing the app. */
    public static void putCloseQuestionFlag(Intent intent) {
        intent.putExtra(CLOSE_QUESTION, true);
    }

    /** The activity asks its own question, so NavigateActivity's showUserQuestion is skipped and the user counts as a doctor. */
    public static void putDontAskIsADoctorQuestionFlagAndSetUserADoctor(Activity activity, Intent intent) {
        intent.putExtra(DONT_ASK_IS_A_DOCTOR, true);
    }

    /** Adverts are on unless the intent already says otherwise. */
    public static void putAdvertFlag(Intent intent) {
        intent.putExtra(ADVERT_ON, intent.getBooleanExtra(ADVERT_ON, true));
    }
}
