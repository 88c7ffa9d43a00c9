/*
 * ENVELOPE wraps a fragment in a SOAP envelope, and answer builds a checkCWU reply around a
 * pacjent fragment with a fixed operation id, date and PESEL. Both parsers are fed these, and
 * FAULT is fed to each parser. The last test works on the patient store through DataBase.
 */
package com.draralia.drwidget_ewus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import _pl.draralia.ws.method.Method;
import _pl.draralia.ws.response.ExecuteServiceResponse;
import _pl.draralia.ws.response.LoginResponse;

import com.draralia.drwidget_ewus.model.DataBase;
import com.draralia.drwidget_ewus.model.Patient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the search jobs rest on: reading eWUS answers, and the patient store. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static final String ENVELOPE = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">%s</s:Envelope>";
    /**
     * Both the login parser and the checkCWU parser report this fault's faultstring as their
     * error.
     */
    private static final String FAULT = String.format(ENVELOPE, "<s:Body><s:Fault><faultcode>s:Server</faultcode><faultstring>SessionExceptionMsg</faultstring></s:Fault></s:Body>");

    /**
     * Passing an empty string leaves the reply with no pacjent, as in the not-found case.
     */
    private static String answer(String pacjent) {
        return String.format(ENVELOPE, "<s:Body><executeServiceReturn><date>2026-12-17T10:00:00.000+01:00</date><payload><textload>"
                + "<status_cwu_odp id_operacji=\"op-1\"><status_cwu>1</status_cwu><numer_pesel>80010112340</numer_pesel>" + pacjent
                + "</status_cwu_odp></textload></payload></executeServiceReturn></s:Body>");
    }

    @Test
    public void loginAnswerGivesSessionAndTokenAndAFaultGivesTheError() {
        // Session and token are read from the id attributes of header elements, and the
        // loginReturn text is kept whole as the login.
        LoginResponse ok = (LoginResponse) Method.LOGIN.parseResponse(String.format(ENVELOPE,
                "<s:Header><session id=\"S1\"/><authToken id=\"T1\"/></s:Header><s:Body><loginReturn>[000] Zalogowano</loginReturn></s:Body>"));
        assertEquals("S1", ok.getSession());
        assertEquals("T1", ok.getToken());
        assertEquals("[000] Zalogowano", ok.getLogin());
        assertFalse(ok.isError());

        LoginResponse fault = (LoginResponse) Method.LOGIN.parseResponse(FAULT);
        assertTrue(fault.isError());
        assertEquals("SessionExceptionMsg", fault.getError());
        // Text that is not XML gives null rather than a response carrying an error.
        assertNull(Method.LOGIN.parseResponse("not xml"));
    }

    @Test
    public void checkCwuAnswerIsReadWithEachInfoKeptApart() {
        ExecuteServiceResponse first = (ExecuteServiceResponse) Method.EXECUTE_SERVICE.parseResponse(answer(
                "<pacjent><data_waznosci_potwierdzenia>2027-01-31+01:00</data_waznosci_potwierdzenia><status_ubezp ozn_rec=\"DN\">1</status_ubezp>"
                        + "<imie>Jan</imie><nazwisko>Kowalski</nazwisko><informacje_dodatkowe>"
                        + "<informacja kod=\"UKR\" poziom=\"I\" wartosc=\"Obywatel Ukrainy\"/>"
                        + "<informacja kod=\"KWARANTANNA-COVID19\" poziom=\"O\" wartosc=\"Kwarantanna\"/>"
                        + "</informacje_dodatkowe></pacjent>"));
        assertEquals("op-1", first.getOperationId());
        assertEquals("2026-12-17T10:00:00.000+01:00", first.getRequestDate());
        // Qualified follows status_ubezp: 1 here gives true, and the 0 in the second reply gives
        // false. The ozn_rec attribute "DN" sets isDn.
        assertTrue(first.isQualified());
        assertTrue(first.isDn());
        assertTrue(first.isComplete());
        // The display name is first name, a space, then surname.
        assertEquals("Jan Kowalski", first.getDisplayName());
        // Infos keep document order, and each keeps its own level: "I" for the first, "O" for the
        // second.
        assertEquals("UKR", first.getAdditionalInfos().get(0).getCode());
        assertEquals("Obywatel Ukrainy", first.getAdditionalInfos().get(0).getValue());
        assertEquals("KWARANTANNA-COVID19", first.getAdditionalInfos().get(1).getCode());
        assertEquals("O", first.getAdditionalInfos().get(1).getLevel());

        // This date has no offset and this status_ubezp has no ozn_rec attribute, so isDn is
        // false.
        ExecuteServiceResponse later = (ExecuteServiceResponse) Method.EXECUTE_SERVICE.parseResponse(answer(
                "<pacjent><data_waznosci_potwierdzenia>2027-01-31</data_waznosci_potwierdzenia><status_ubezp>0</status_ubezp>"
                        + "<imie>Anna</imie><nazwisko>Nowak</nazwisko><informacje_dodatkowe>"
                        + "<informacja kod=\"XYZ\" poziom=\"I\" wartosc=\"Inna\"/><informacja kod=\"KWARANTANNA-COVID19\" poziom=\"I\" wartosc=\"Inna kwarantanna\"/>"
                        + "</informacje_dodatkowe></pacjent>"));
        assertFalse(later.isQualified());
        assertFalse(later.isDn());
        assertEquals("XYZ", later.getAdditionalInfos().get(0).getCode());
        assertEquals("Inna kwarantanna", later.getAdditionalInfos().get(1).getValue());
        // the earlier answer keeps its own infos
        assertEquals("UKR", first.getAdditionalInfos().get(0).getCode());
        assertEquals("Kwarantanna", first.getAdditionalInfos().get(1).getValue());
        assertEquals("O", first.getAdditionalInfos().get(1).getLevel());

        ExecuteServiceResponse notFound = (ExecuteServiceResponse) Method.EXECUTE_SERVICE.parseResponse(answer(""));
        // Without a pacjent there is no status, and the answer does not count as complete.
        assertNull(notFound.getStatus());
        assertFalse(notFound.isComplete());
        assertEquals("SessionExceptionMsg", ((ExecuteServiceResponse) Method.EXECUTE_SERVICE.parseResponse(FAULT)).getError());
    }

    @Test
    public void patientStoreSkipsDuplicatesListsNewestFirstAndDeletes() throws Exception {
        // The test starts from a fresh app, so the store begins empty.
        TestSupport.newApp();
        Context context = RuntimeEnvironment.getApplication();
        DataBase db = DataBase.getInstance(context);
        Patient older = new Patient("Jan", "Kowalski", "80010112340", true, "2026-12-01T10:00", "op-1", "<date>2026-12-01T10:00</date>");
        Patient newer = new Patient("Anna", "Nowak", "75050512348", false, "2026-12-02T10:00", "op-2", "<date>2026-12-02T10:00</date>");
        db.addPatient(context, older);
        db.addPatient(context, newer);
        // Adding the same patient a second time is skipped, which leaves two rows.
        db.addPatient(context, older);
        List<Patient> list = db.patientsList(context, true);
        assertEquals(2, list.size());
        // Newest comes first: Nowak on 12-02 before Kowalski on 12-01, and each XML comes back as
        // stored.
        assertEquals("Nowak", list.get(0).getSurname());
        assertEquals("<date>2026-12-01T10:00</date>", list.get(1).getXML());
        // Lis shares Nowak's date but has its own operation id and XML, so it is kept as a
        // separate patient.
        Patient sameTime = new Patient("Ewa", "Lis", "62030312342", true, "2026-12-02T10:00", "op-3", "<date>2026-12-02T10:00</date><op>3</op>");
        db.addPatient(context, sameTime);
        // Deleting Nowak removes only that patient, leaving Lis (same date) ahead of the older
        // Kowalski.
        db.deletePatient(context, newer);
        list = db.patientsList(context, true);
        assertEquals(2, list.size());
        assertEquals("Lis", list.get(0).getSurname());
        assertEquals("Kowalski", list.get(1).getSurname());
    }
}
