/*
 * Covers the first-run doctor question, settings passed in as another app's Intent extras, the
 * main menu, ConfigActivity's province pick and login check, leaving settings after a failed
 * login, and how Config is kept and built into the login request. Settings live in the
 * "MainActivity" shared preferences that prefs() reads and storeConfig writes. Config is a
 * singleton, so tests call newApp to drop it before reading stored values again. Login checks
 * answer asynchronously: checkLogin and leave run the main looper until a dialog shows or, for
 * leave, an activity starts.
 */
package com.draralia.drwidget_ewus;

import static com.draralia.drwidget_ewus.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import _pl.draralia.ws.ParamValue;

import com.draralia.drwidget_ewus.fragments.ResultFragment;
import com.draralia.drwidget_ewus.model.Config;

import java.io.StringReader;
import java.net.ServerSocket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        newApp();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    private static String nextStarted(Activity activity) {
        // Robolectric's getNextStartedActivity takes the Intent off the queue, so each call sees
        // only starts made since the last one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ConfigActivity startConfig() {
        // setup runs create, start and resume; the idle that follows runs work those steps posted
        // to the main looper.
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        idle();
        return config;
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String checkLogin(ConfigActivity config) {
        // The previous dialog must be dismissed first. latestDialogMessage is non-null while any
        // latest dialog shows, so a leftover one would end the wait at once with the old text.
        config.findViewById(R.id.check_login).performClick();
        idleUntil(() -> latestDialogMessage() != null);
        return latestDialogMessage();
    }

    /** The login before leaving settings runs in the background; waits for where it leads. */
    private static String leave(ConfigActivity config) {
        config.onBackPressed();
        // A one-element array lets the lambda keep the Intent it pulled. Since
        // getNextStartedActivity removes it from the queue, it could not be read again afterwards.
        Intent[] next = new Intent[1];
        idleUntil(() -> latestDialogMessage() != null || (next[0] = shadowOf(config).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    @Test
    public void firstRunAsksOnceWhetherTheUserIsADoctor() throws Exception {
        MainActivity main = startMain(new Intent());
        assertEquals(main.getString(R.string.iAmDoctor), latestDialogMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ConfigActivity.class.getName(), nextStarted(main));

        newApp();
        // clear() drops anything left by the first part, so only a name is stored and
        // doctorChecked starts unset.
        prefs().edit().clear().putString("name", "lekarz").commit();
        main = startMain(new Intent());
        click(DialogInterface.BUTTON_POSITIVE);
        assertNull(nextStarted(main));
        // doctorChecked is written after the click rather than at once, so the test waits for it.
        idleUntil(() -> prefs().getBoolean("doctorChecked", false));
        newApp();
        startMain(new Intent());
        assertNull(latestDialogMessage());

        newApp();
        prefs().edit().clear().commit();
        main = startMain(new Intent());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void configFromAnotherAppIsStoredShownAndUsed() {
        MainActivity main = startMain(new Intent().putExtra("EWUS_CONF_NAME", "lekarz15").putExtra("EWUS_CONF_PASSWORD", "haslo15")
                .putExtra("EWUS_CONF_PROVINCE", "wielkopolskie").putExtra("EWUS_CONF_PROVIDER", false)
                .putExtra("EWUS_CONF_PROVIDER_ID", "1234567").putExtra("EWUS_CONF_TEST", true));
        // A dialog shows first, and its positive button is clicked before the stored extras are
        // awaited.
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> "lekarz15".equals(prefs().getString("name", null)));
        assertTrue(prefs().getBoolean("testServer", false));

        // A search succeeds with the credentials taken from the extras, with testServer set to
        // true.
        assertTrue(search(main, "80010112340") instanceof ResultFragment);

        ConfigActivity config = startConfig();
        assertEquals("wielkopolskie", ((TextView) config.findViewById(R.id.province)).getText().toString());
        // The provider id from the extras is shown in the provider_name field.
        assertEquals("1234567", ((TextView) config.findViewById(R.id.provider_name)).getText().toString());
        assertTrue(((CheckBox) config.findViewById(R.id.cbTestServer)).isChecked());
    }

    @Test
    public void menuOpensSettingsAndAboutAndQuits() {
        storeConfig("lekarz", "haslo123", "mazowieckie", false);
        MainActivity main = startMain(new Intent());
        // The search entry is disabled while the search screen is already shown; the other entries
        // each start their activity or finish.
        assertFalse(main.findViewById(R.id.bSearch).isEnabled());
        main.findViewById(R.id.bSettings).performClick();
        assertEquals(ConfigActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.bAbout).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.bQuit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsPickAProvinceAndCheckTheLogin() throws Exception {
        storeConfig("lekarz", "haslo123", "mazowieckie", false);
        // Creates the Config singleton from the preferences just stored, before ConfigActivity
        // opens and shows them.
        Config.getInstance(prefs());
        ConfigActivity config = startConfig();
        assertEquals("lekarz", ((TextView) config.findViewById(R.id.user_name)).getText().toString());
        assertEquals("mazowieckie", ((TextView) config.findViewById(R.id.province)).getText().toString());

        config.findViewById(R.id.provinceLayout).performClick();
        // The province row starts ProvinceActivity for a result. Its Intent is replayed into a
        // real ProvinceActivity so the pick can be made there.
        Intent pick = shadowOf(config).getNextStartedActivityForResult().intent;
        ActivityController<ProvinceActivity> provinces = Robolectric.buildActivity(ProvinceActivity.class, pick).setup();
        ListView list = provinces.get().findViewById(R.id.province_list_view);
        assertEquals(16, list.getCount());
        // Item 14 of the 16 provinces is wielkopolskie, as the later assert confirms. Picking it
        // finishes the list screen with a result.
        shadowOf(list).performItemClick(14);
        assertTrue(provinces.get().isFinishing());
        // Robolectric does not route results between activities, so ProvinceActivity's result
        // Intent is handed to ConfigActivity by hand.
        shadowOf(config).receiveResult(pick, Activity.RESULT_OK, shadowOf(provinces.get()).getResultIntent());
        assertEquals("wielkopolskie", ((TextView) config.findViewById(R.id.province)).getText().toString());

        setText(config, R.id.user_name, "lekarz15");
        setText(config, R.id.user_pass, "haslo15");
        setText(config, R.id.provider_name, "1234567");
        assertEquals("Użytkownik lekarz15 został prawidłowo zalogowany.", checkLogin(config));
        click(DialogInterface.BUTTON_POSITIVE);

        ((CheckBox) config.findViewById(R.id.provider_checkbox)).setChecked(true);
        assertEquals(config.getString(R.string.loggingFailure) + " Niepoprawny typ lub identyfikator operatora.", checkLogin(config));
        click(DialogInterface.BUTTON_POSITIVE);
        setText(config, R.id.user_name, "swd15");
        setText(config, R.id.provider_name, "7654321");
        ((CheckBox) config.findViewById(R.id.cbTestServer)).setChecked(true);
        assertEquals("Użytkownik swd15 został prawidłowo zalogowany na serwerze testowym.", checkLogin(config));
        click(DialogInterface.BUTTON_POSITIVE);

        // a server that does not answer leaves the screen free until the check fails
        server.stop();
        // A plain ServerSocket on the same port accepts connections but never answers. The click
        // must return within five seconds, showing the check does not block the main thread.
        // try-with-resources closes the socket before the finally block, freeing the port for
        // startServer.
        try (ServerSocket silent = new ServerSocket(URI.create(System.getProperty("ewus.url")).getPort())) {
            long start = System.currentTimeMillis();
            config.findViewById(R.id.check_login).performClick();
            assertTrue(System.currentTimeMillis() - start < 5000);
        } finally {
            startServer();
        }
        idleUntil(() -> latestDialogMessage() != null);
        assertEquals(config.getString(R.string.loggingFailure) + " Nieokreślony błąd", latestDialogMessage());
    }

    @Test
    public void leavingSettingsWithAFailedLoginAsksToStayOrGo() {
        storeConfig("lekarz", "haslo123", "mazowieckie", false);
        Config.getInstance(prefs());
        ConfigActivity config = startConfig();
        assertEquals(MainActivity.class.getName(), leave(config));

        setText(config, R.id.user_pass, "zle");
        assertNull(leave(config));
        assertEquals(config.getString(R.string.badLoginDatasStayOrGo), latestDialogMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertNull(nextStarted(config));
        assertNull(leave(config));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), nextStarted(config));
    }

    private static Map<String, String> items(Config cfg) {
        Map<String, String> items = new HashMap<>();
        // Maps credential names to values. A repeated name would keep its last value, so the map
        // comparisons below also rule out extra entries.
        for (ParamValue item : cfg.getRequest().getCredentials()) items.put(item.getName(), item.getValue());
        return items;
    }

    @Test
    public void configIsKeptAndMakesTheLoginRequest() throws Exception {
        Config cfg = Config.getInstance(prefs());
        cfg.setName("swd15");
        cfg.setPassword("haslo15");
        cfg.setProvince("wielkopolskie");
        cfg.setProvider(true);
        cfg.setProviderId("7654321");
        cfg.setTest(true);
        cfg.saveConfig();
        newApp();
        cfg = Config.getInstance(prefs());
        assertTrue(cfg.wasDoctorChecked());
        assertTrue(cfg.isTest());
        assertEquals("haslo15", cfg.getPassword());
        assertEquals(Map.of("login", "swd15", "domain", "15", "type", "SWD", "idntSwd", "7654321"), items(cfg));
        cfg.setProvider(false);
        assertEquals(Map.of("login", "swd15", "domain", "15", "type", "LEK", "idntLek", "7654321"), items(cfg));
        cfg.setProvince("mazowieckie");
        assertEquals(Map.of("login", "swd15", "domain", "07"), items(cfg));
        cfg.setProvince("nieznane");
        assertEquals(Map.of("login", "swd15", "domain", "00"), items(cfg));
        cfg.setPassword("a&b<c");
        // The password holds & and <. Parsing the SOAP text and reading it back intact shows
        // toSoap escapes it, since unescaped it would not parse.
        Document soap = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(cfg.getRequest().toSoap())));
        assertEquals("a&b<c", soap.getElementsByTagName("auth:password").item(0).getTextContent());
    }
}
