package com.draralia.drwidget_ewus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.draralia.drwidget_ewus.model.Config;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import ewus.EwusServer;

/** Starts the eWUS stand-in, clears the app's singletons between tests and drives the screens. */
final class TestSupport {
    static EwusServer server;

    private TestSupport() {}

    /** A new app: no singletons left from the last test, the stand-in running. */
    static void newApp() throws Exception {
        clear(Config.class, "instance");
        clear(com.draralia.drwidget_ewus.model.DataBase.class, "db");
        clear(com.weldanor.utils.db.embeded.DataBase.class, "instance");
        // the provider keeps the folders of the first test's device
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        if (server == null) startServer();
    }

    static void startServer() throws Exception {
        try {
            server = new EwusServer(URI.create(System.getProperty("ewus.url")).getPort());
        } catch (BindException alreadyRunning) {
            // started by an earlier sandbox of this JVM
        }
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Stores a returning doctor's settings where MainActivity keeps them. */
    static void storeConfig(String name, String password, String province, boolean test) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putString("name", name).putString("password", password).putString("province", province)
                .putBoolean("doctorChecked", true).putBoolean("testServer", test).commit();
    }

    static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done, as the app's background answers arrive. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(com.weldanor.utils.R.id.content);
    }

    static void type(MainActivity main, String pesel) {
        ((EditText) main.findViewById(R.id.input_field)).setText(pesel);
    }

    /** Types and searches a PESEL, then waits for the result screen. */
    static Fragment search(MainActivity main, String pesel) {
        type(main, pesel);
        main.findViewById(R.id.check_btn).performClick();
        idleUntil(() -> shown(main) instanceof com.draralia.drwidget_ewus.fragments.ResultFragment && shown(main).getView() != null);
        return shown(main);
    }

    static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }
}
