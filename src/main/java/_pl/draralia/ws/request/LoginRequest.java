/*
 * Builds the SOAP login envelope. The credentials element holds the concatenated SOAP fragments of
 * each ParamValue, and the password element holds the XML-escaped password. Values come from the
 * constructor or setters, and toSoap renders them into a fixed template each time it is called.
 */
package _pl.draralia.ws.request;

import _pl.draralia.ws.ParamValue;
import _pl.draralia.ws.ToSoap;

import java.util.Collection;

import org.apache.commons.text.StringEscapeUtils;

public class LoginRequest implements ToSoap {

    private static final String XML = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:auth=\"http://xml.kamsoft.pl/ws/kaas/login_types\"><soapenv:Header/><soapenv:Body><auth:login><auth:credentials>##CREDENTIALS##</auth:credentials><auth:password>##PASSWORD##</auth:password></auth:login></soapenv:Body></soapenv:Envelope>";

    public static final String CREDENTIALS = "##CREDENTIALS##";
    public static final String PASSWORD = "##PASSWORD##";

    private Collection<ParamValue> credentials;
    private String password;

    public LoginRequest() {

    }

    public LoginRequest(Collection<ParamValue> credentials, String password) {
        this.credentials = credentials;
        this.password = password;
    }

    public Collection<ParamValue> getCredentials() {
        return credentials;
    }

    public void setCredentials(Collection<ParamValue> credentials) {
        this.credentials = credentials;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toSoap() {
        StringBuilder sb = new StringBuilder();
        // With null credentials the builder stays empty, so the credentials element is sent with
        // no content.
        if (credentials != null) {
            for (ParamValue pv : credentials) {
                sb.append(pv.toSoap());
            }
        }

        // A null password is replaced by an empty string and stored back in the field, so
        // getPassword returns "" rather than null after the first toSoap call.
        if (password == null) {
            password = "";
        }

        // Only the password is escaped here. The credential fragments go in exactly as
        // ParamValue.toSoap returns them, so they can carry their own XML elements.
        String s = XML.replace(PASSWORD, StringEscapeUtils.escapeXml10(password));
        s = s.replace(CREDENTIALS, sb.toString());

        return s;
    }

}
