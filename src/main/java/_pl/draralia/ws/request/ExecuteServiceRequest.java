/*
 * Builds the SOAP envelope for a checkCWU call through the broker's executeService operation. The
 * header carries a session id and an auth token, and the body carries a PESEL number. The fields
 * are set through the constructor or setters. toSoap then fills a fixed XML template by plain text
 * replacement of its markers and stamps the current time as the request date. Each call reads the
 * fields at that moment, so a setter called later changes the next envelope.
 */
package _pl.draralia.ws.request;

import _pl.draralia.ws.ToSoap;

import com.weldanor.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ExecuteServiceRequest implements ToSoap {

    private String session;
    private String token;
    private String pesel;

    private static final String XML = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:com=\"http://xml.kamsoft.pl/ws/common\" xmlns:brok=\"http://xml.kamsoft.pl/ws/broker\"><soapenv:Header><com:session id=\"##SESSION##\" xmlns:ns1=\"http://xml.kamsoft.pl/ws/common\"/><com:authToken id=\"##TOKEN##\" xmlns:ns1=\"http://xml.kamsoft.pl/ws/common\"/></soapenv:Header><soapenv:Body><brok:executeService><com:location><com:namespace>nfz.gov.pl/ws/broker/cwu</com:namespace><com:localname>checkCWU</com:localname><com:version>5.0</com:version></com:location><brok:date>2015-01-22T09:37:36.406+01:00</brok:date><brok:payload><brok:textload><ewus:status_cwu_pyt xmlns:ewus=\"https://ewus.nfz.gov.pl/ws/broker/ewus/status_cwu/v5\"><ewus:numer_pesel>00000000000</ewus:numer_pesel><ewus:system_swiad nazwa=\"dr Widget EWU\u015a\" wersja=\"2.0\"/></ewus:status_cwu_pyt></brok:textload></brok:payload></brok:executeService></soapenv:Body></soapenv:Envelope>";
    private static final String SESSION_TAG = "##SESSION##";
    private static final String TOKEN_TAG = "##TOKEN##";
    private static final String PESEL_TAG = "00000000000";
    private static final String DATE_TAG = "2015-01-22T09:37:36.406+01:00";
    /**
     * The offset is a quoted literal, so the time is written in that zone. One format per request,
     * as a format is not safe across threads.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+01:00'", Utils.PL);
    {
        // Without this zone the time would be formatted in the JVM default zone but still labelled
        // +01:00. With it, an instant of 08:00:00.000 UTC is written as 09:00:00.000+01:00.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));
    }

    public ExecuteServiceRequest() {
        super();
    }

    public ExecuteServiceRequest(String session, String token, String pesel) {
        this.session = session;
        this.token = token;
        this.pesel = pesel;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    @Override
    public String toSoap() {

        // Nulls become empty strings because String.replace throws NullPointerException on a null
        // replacement. An unset session or token therefore yields an empty id attribute.
        final String sessionLocal = this.session==null? "" : this.session,
                tokenLocal = this.token==null?"": this.token,
                peselLocal = this.pesel == null ? "" : this.pesel;

        String body = XML;
        body = body.replace(SESSION_TAG, sessionLocal);
        body = body.replace(TOKEN_TAG, tokenLocal);
        // The fixed timestamp inside the template is swapped for the current time on every call,
        // so two envelopes built from one object carry different dates.
        body = body.replace(DATE_TAG, sdf.format(new Date()));
        body = body.replace(PESEL_TAG,  peselLocal);

        return body;
    }

}
