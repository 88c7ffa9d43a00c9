/*
 * Robolectric tests of exporting stored eWUS answers from the settings screen and of the about and
 * help screens. Two searches store two answers. Export then writes one .xml per answer into
 * .DrWidget-eWUS and lists them under a check-all row. The picked files are zipped and offered
 * through a chooser, and afterwards the folder holds no .xml. The last test walks the help
 * fragment's eight questions, opening and closing each.
 */
package com.draralia.drwidget_ewus;

import static com.draralia.drwidget_ewus.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_ewus.model.DataBase;
import com.draralia.drwidget_ewus.model.Patient;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExportAboutTest {

    @Before
    public void setUp() throws Exception {
        newApp();
        // Every test starts from newApp's state with stored login settings, and mounted external
        // storage gives export a place to write its files.
        storeConfig("lekarz", "haslo123", "mazowieckie", false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static ConfigActivity exportFromSettings() {
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        config.findViewById(R.id.export_data).performClick();
        // Export's dialog appears only after posted main-thread work runs, so idle comes before
        // any dialog is read.
        idle();
        return config;
    }

    /** Checks Kowalski, then Nowak, so that two answers are stored. */
    private static MainActivity kowalskiAndNowakChecked() {
        MainActivity main = startMain(new Intent());
        search(main, "80010112340");
        main.onBackPressed();
        idle();
        search(main, "75050512348");
        return main;
    }

    @Test
    public void pickedAnswersAreZippedAndOfferedForSending() throws Exception {
        kowalskiAndNowakChecked();
        ConfigActivity config = exportFromSettings();
        File folder = new File(config.getExternalFilesDir(null), ".DrWidget-eWUS");
        // The files exist before anything is picked: one .xml for each stored answer, so two here.
        assertEquals(2, folder.list((dir, name) -> name.endsWith(".xml")).length);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = dialog.getListView();
        // Three rows are the check-all row plus one per report, with Kowalski first and each row
        // starting with surname and date.
        assertEquals(3, rows.getCount());
        assertEquals(config.getString(R.string.checkUncheckAll), rows.getItemAtPosition(0).toString());
        assertTrue(rows.getItemAtPosition(1).toString().startsWith("Kowalski 20"));
        // Row 0 toggles every report: the first click checks both, the second clears both.
        shadowOf(rows).performItemClick(0);
        assertTrue(rows.isItemChecked(1) && rows.isItemChecked(2));
        shadowOf(rows).performItemClick(0);
        assertFalse(rows.isItemChecked(1) || rows.isItemChecked(2));
        // Only Nowak, row 2, is picked, so the archive must hold exactly one entry.
        shadowOf(rows).performItemClick(2);
        Intent send = sendPicked(config);
        assertEquals("application/zip", send.getType());
        // the receiving app may only read the archive
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags()
                & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The archive is shared through a content URI under the export path, not as a file path.
        assertEquals("content://com.draralia.drwidget_ewus.provider/export/eWusData.zip", zip.toString());
        List<String> entries = zipped(folder);
        assertEquals(1, entries.size());
        // Nowak's entry alone went into the zip, and afterwards no .xml is left, including the
        // unpicked Kowalski file.
        assertTrue(entries.get(0).startsWith("Nowak_"));
        assertEquals(0, folder.list((dir, name) -> name.endsWith(".xml")).length);

        exportFromSettings();
        // The new list is confirmed with nothing picked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // No further activity came from the first settings screen; its chooser was already taken
        // by sendPicked.
        assertNull(shadowOf(config).getNextStartedActivity());
    }

    /** Presses OK in the report list and waits for the login that runs before the send. */
    private static Intent sendPicked(ConfigActivity config) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, and idling repeats until
        // the chooser is started.
        idleUntil(() -> (chooser[0] = shadowOf(config).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The names of the archive's entries, each of which must hold the PESEL 75050512348. */
    private static List<String> zipped(File folder) throws Exception {
        List<String> entries = new ArrayList<>();
        try (ZipInputStream entriesIn = new ZipInputStream(new FileInputStream(new File(folder, "eWusData.zip")))) {
            for (ZipEntry entry = entriesIn.getNextEntry(); entry != null; entry = entriesIn.getNextEntry()) {
                entries.add(entry.getName());
                // Each entry is read to its end and decoded as UTF-8 before the next getNextEntry.
                assertTrue(new String(entriesIn.readAllBytes(), "UTF-8").contains("75050512348"));
            }
        }
        return entries;
    }

    @Test
    public void aReportThatCannotBeWrittenIsLeftOutOfTheList() throws Exception {
        MainActivity main = kowalskiAndNowakChecked();
        // The report name is surname, underscore, date with its colons dropped, then .xml: a date
        // of 2026-12-01T10:00 gives Kowalski_2026-12-01T1000.xml.
        Patient first = DataBase.getInstance(main).patientsList(main, false).get(0);
        File folder = new File(main.getExternalFilesDir(null), ".DrWidget-eWUS");
        // a folder where Kowalski's report would go makes its write fail
        assertTrue(new File(folder, "Kowalski_" + first.getDate().replaceAll(":", "") + ".xml").mkdirs());
        ConfigActivity config = exportFromSettings();
        ListView rows = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Only the check-all row and Nowak remain, so Nowak moves up to row 1.
        assertEquals(2, rows.getCount());
        assertTrue(rows.getItemAtPosition(1).toString().startsWith("Nowak 20"));
        shadowOf(rows).performItemClick(1);
        sendPicked(config);
        // The zip holds one entry, Nowak's.
        assertEquals(1, zipped(folder).size());
    }

    @Test
    public void withNothingStoredExportOnlySaysSo() {
        ConfigActivity config = exportFromSettings();
        assertEquals(config.getString(R.string.noDataEmail), latestDialogMessage());
        // The folder exists, since list() would otherwise be null, but no file was written.
        assertEquals(0, new File(config.getExternalFilesDir(null), ".DrWidget-eWUS").list().length);
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void aboutShowsNameAndVersionAndHelpOpensEachAnswer() {
        MainActivity main = startMain(new Intent());
        main.findViewById(R.id.bAbout).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Name and version are joined by one space, as AboutFragment formats them.
        assertEquals("eWUŚ 1.6.5", ((TextView) about.findViewById(com.weldanor.libdrwidgetseries.R.id.appNameAndVersion)).getText().toString());
        // The about fragment hands bHelp's clicks to the activity, and AboutActivity's onClick
        // shows HelpFragment in the content area.
        about.findViewById(R.id.bHelp).performClick();
        idle();
        Fragment help = about.getSupportFragmentManager().findFragmentById(com.weldanor.utils.R.id.content);
        assertTrue(help instanceof HelpFragment);
        int[] headers = {R.id.faq_header_1, R.id.faq_header_2, R.id.faq_header_3, R.id.faq_header_4,
                R.id.faq_header_5, R.id.faq_header_6, R.id.faq_header_7, R.id.faq_header_8};
        int[] answers = {R.id.faq_1, R.id.faq_2, R.id.faq_3, R.id.faq_4, R.id.faq_5, R.id.faq_6, R.id.faq_7, R.id.faq_8};
        // Each header toggles only its own answer: hidden, shown, hidden again.
        for (int i = 0; i < headers.length; i++) {
            View answer = help.getView().findViewById(answers[i]);
            assertEquals(View.GONE, answer.getVisibility());
            help.getView().findViewById(headers[i]).performClick();
            assertEquals(View.VISIBLE, answer.getVisibility());
            help.getView().findViewById(headers[i]).performClick();
            assertEquals(View.GONE, answer.getVisibility());
        }
        // with every answer open, the one opened last is scrolled into view
        for (int header : headers) help.getView().findViewById(header).performClick();
        ScrollView scroll = help.getView().findViewById(R.id.ScrollView01);
        for (int i = 0; i < headers.length; i++) {
            // Closing and reopening header i makes answer i the one opened last.
            help.getView().findViewById(headers[i]).performClick();
            help.getView().findViewById(headers[i]).performClick();
            // Stepping the clock by 1500 ms runs the posted scroll, and computeScroll applies it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            scroll.computeScroll();
            View answer = help.getView().findViewById(answers[i]);
            // The answer must overlap the visible window from scrollY to scrollY plus height, so
            // at least part of it is on screen.
            assertTrue(scroll.getScrollY() < answer.getBottom() && answer.getTop() < scroll.getScrollY() + scroll.getHeight());
        }
    }
}
