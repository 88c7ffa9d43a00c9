/*
 * Drives MainActivity's search screen under Robolectric against the local eWUS server that
 * TestSupport runs. It checks result screens, input checks, error dialogs and the stored search
 * history. setUp clears the app's singletons, stores a returning doctor's login and starts
 * MainActivity, so each test begins on the search screen. Searches go through TestSupport.search,
 * which types a PESEL, clicks check and runs the main looper until a ResultFragment with a view is
 * shown. back() then returns to the search screen. History is read both from the ListView adapter
 * and from DataBase.patientsList, so the screen and the store are each checked.
 */
package com.draralia.drwidget_ewus;

import static com.draralia.drwidget_ewus.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draralia.drwidget_ewus.fragments.ResultFragment;
import com.draralia.drwidget_ewus.fragments.SearchFragment;
import com.draralia.drwidget_ewus.model.DataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        newApp();
        // storeConfig also sets doctorChecked to true, so startMain opens straight onto the search
        // screen without the first-run question.
        storeConfig("lekarz", "haslo123", "mazowieckie", false);
        main = startMain(new Intent());
    }

    /**
     * The fragment must already have a view, which the wait in search ensures; otherwise getView()
     * returns null here.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * The background must be a ColorDrawable or the cast fails. The colour comes back as a packed
     * ARGB int, which is why callers compare it with Color.rgb.
     */
    private static int background(Fragment fragment, int id) {
        return ((ColorDrawable) fragment.getView().findViewById(id).getBackground()).getColor();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    private static boolean visible(Fragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * idle runs the queued fragment pop, so lookups right after this see the search screen rather
     * than the result.
     */
    private void back() {
        main.onBackPressed();
        idle();
    }

    private ListView history() {
        return main.findViewById(R.id.users_list);
    }

    /**
     * Besides the result fields, the newest search must head the history. After the Kowalski PESEL
     * and then the Nowak one, row 0 is Anna Nowak.
     */
    @Test
    public void insuredPersonIsShownGreenAndHeadsTheHistory() {
        Fragment result = search(main, "80010112340");
        assertEquals(main.getString(R.string.verificationOk), text(result, R.id.check_result));
        assertEquals(Color.rgb(46, 139, 61), background(result, R.id.check_result));
        assertEquals("Jan Kowalski", text(result, R.id.name_surname_value));
        assertEquals("80010112340", text(result, R.id.pesel_value));
        assertEquals("2027-01-31", text(result, R.id.valid_date_value));
        // The operation id is not a fixed value in this test, so only its presence is checked.
        assertFalse(text(result, R.id.operation_id).isEmpty());
        back();
        search(main, "75050512348");
        back();
        assertEquals(2, DataBase.getInstance(main).patientsList(main, false).size());
        // An empty filter reloads the whole history. The rows arrive asynchronously, hence the
        // wait for both before reading row 0.
        type(main, "");
        idleUntil(() -> history().getCount() == 2);
        // getView with a null convertView inflates a fresh row straight from the adapter, so no
        // layout pass of the ListView is needed.
        assertEquals("Anna Nowak", history().getAdapter().getView(0, null, history()).<TextView>findViewById(R.id.name).getText().toString());
    }

    @Test
    public void eachOutcomeOfTheRegistryHasItsOwnResultScreen() {
        // Each PESEL here draws a different registry answer. The screen is told apart by colour,
        // message, and which of dnLayout, flag and additionalInfos are visible.
        Fragment result = search(main, "75050512348");
        assertEquals(Color.rgb(139, 46, 46), background(result, R.id.check_result));
        assertEquals(main.getString(R.string.verificationNotOk), text(result, R.id.check_result));
        back();
        result = search(main, "91090912340");
        // Negative answers with a reason show the status line, a newline, then the reason string.
        assertEquals(main.getString(R.string.verificationNotOk) + "\n" + main.getString(R.string.noPersonInCWU), text(result, R.id.check_result));
        back();
        result = search(main, "44020212340");
        assertEquals(main.getString(R.string.verificationNotOk) + "\n" + main.getString(R.string.inactualPesel), text(result, R.id.check_result));
        back();
        result = search(main, "62030312342");
        assertTrue(visible(result, R.id.dnLayout));
        assertFalse(visible(result, R.id.additionalInfos));
        back();
        result = search(main, "55070712346");
        assertTrue(visible(result, R.id.flag));
        back();
        result = search(main, "88080812342");
        assertFalse(visible(result, R.id.flag));
        assertFalse(visible(result, R.id.dnLayout));
        // additionalInfos holds one inflated row per extra note, each with its text in a
        // kwarantanna TextView. The second row is coloured red.
        ViewGroup infos = result.getView().findViewById(R.id.additionalInfos);
        assertEquals(2, infos.getChildCount());
        assertEquals("Skierowanie do lekarza rodzinnego", ((TextView) infos.getChildAt(0).findViewById(R.id.kwarantanna)).getText().toString());
        assertEquals("Izolacja domowa do 2027-01-05", ((TextView) infos.getChildAt(1).findViewById(R.id.kwarantanna)).getText().toString());
        assertEquals(Color.rgb(0xC6, 0x28, 0x28), ((ColorDrawable) infos.getChildAt(1).getBackground()).getColor());
        // only complete answers are stored: not the unknown and the cancelled PESEL
        assertEquals(4, DataBase.getInstance(main).patientsList(main, false).size());
    }

    @Test
    public void badInputIsAnsweredBeforeAnySearch() {
        // Empty input is stopped by a dialog before any request. The negative button dismisses it
        // so the next latestDialogMessage is not stale.
        type(main, "");
        main.findViewById(R.id.check_btn).performClick();
        idle();
        assertEquals(main.getString(R.string.noPeselData), latestDialogMessage());
        click(DialogInterface.BUTTON_NEGATIVE);

        // A letter O in place of a zero is refused with a toast, not a dialog.
        type(main, "8001O112340");
        main.findViewById(R.id.check_btn).performClick();
        idle();
        assertEquals(main.getString(R.string.searchOnlyPesel), ShadowToast.getTextOfLatestToast());

        // Differs from the insured PESEL only in its last digit and is reported as incorrect. The
        // positive button searches anyway, and the registry then reports no such person.
        type(main, "80010112341");
        main.findViewById(R.id.check_btn).performClick();
        idle();
        assertEquals(main.getString(R.string.peselNotCorrect), latestDialogMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> shown(main) instanceof ResultFragment && shown(main).getView() != null);
        assertTrue(text(shown(main), R.id.check_result).endsWith(main.getString(R.string.noPersonInCWU)));
    }

    @Test
    public void serviceErrorsShowTheirDialogs() throws Exception {
        // a PESEL of the wrong length, searched anyway: the service's fault is shown
        type(main, "12345");
        main.findViewById(R.id.check_btn).performClick();
        idle();
        // The positive button on the incorrect-PESEL dialog sends the search anyway. The service's
        // own message then arrives asynchronously.
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> "Niepoprawny numer PESEL: 12345.".equals(latestDialogMessage()));
        click(DialogInterface.BUTTON_POSITIVE);

        // a wrong password: the broker refuses the session
        storeConfig("lekarz", "zle", "mazowieckie", false);
        // newApp drops the cached Config, so the new activity reads the wrong password just
        // stored; without it the old login would be reused.
        newApp();
        main = startMain(new Intent());
        type(main, "80010112340");
        main.findViewById(R.id.check_btn).performClick();
        idleUntil(() -> main.getString(R.string.loggingDataProbablyError).equals(latestDialogMessage()));
        click(DialogInterface.BUTTON_POSITIVE);

        // no answer at all
        server.stop();
        try {
            main.findViewById(R.id.check_btn).performClick();
            idleUntil(() -> main.getString(R.string.unknownException).equals(latestDialogMessage()));
        } finally {
            startServer();
        }
        // A failed search leaves the user on the search screen.
        assertTrue(shown(main) instanceof SearchFragment);
    }

    @Test
    public void historyFiltersRelaunchesAndDeletes() {
        search(main, "80010112340");
        back();
        search(main, "75050512348");
        back();
        type(main, "Kow");
        idleUntil(() -> history().getCount() == 1);
        View row = history().getAdapter().getView(0, null, history());
        assertEquals("80010112340", ((TextView) row.findViewById(R.id.pesel)).getText().toString());
        type(main, "");
        idleUntil(() -> history().getCount() == 2);

        // Rows are newest first, so row 1 is the older Kowalski search. Relaunching it adds a
        // third entry, which is why the count becomes 3 after going back.
        row = history().getAdapter().getView(1, null, history());
        row.findViewById(R.id.ibRelaunch).performClick();
        idleUntil(() -> shown(main) instanceof ResultFragment && shown(main).getView() != null);
        assertEquals("80010112340", text(shown(main), R.id.pesel_value));
        back();
        idleUntil(() -> history().getCount() == 3);

        row = history().getAdapter().getView(0, null, history());
        row.findViewById(R.id.delete).performClick();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, history().getCount());
        assertEquals(2, DataBase.getInstance(main).patientsList(main, false).size());

        // deleted while the list is filtered: gone from the whole list too
        type(main, "Now");
        idleUntil(() -> history().getCount() == 1);
        history().getAdapter().getView(0, null, history()).findViewById(R.id.delete).performClick();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        type(main, "");
        // The wait stops at the first non-empty reload. The assert then proves only one of the two
        // entries survived the filtered delete.
        idleUntil(() -> history().getCount() > 0);
        assertEquals(1, history().getCount());
    }

    @Test
    public void peselFromAnotherAppIsCheckedAtOnce() throws Exception {
        // setUp already started one MainActivity, so its singletons are cleared before the second
        // start.
        newApp();
        main = startMain(new Intent().putExtra("PATIENT_PESEL", "80010112340"));
        idleUntil(() -> shown(main) instanceof ResultFragment && shown(main).getView() != null);
        assertEquals("Jan Kowalski", text(shown(main), R.id.name_surname_value));
    }
}
