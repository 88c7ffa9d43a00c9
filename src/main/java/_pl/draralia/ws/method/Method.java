/*
 * Each constant parses one kind of SOAP reply into its own Response type. parseResponse creates a
 * fresh pull parser over the text, moves to the first tag and calls the constant's parseResult.
 * parseResult walks forward with goNode and readText. Parsing is forward-only, so goNode calls
 * must follow the order in which elements appear, and a skipped element cannot be revisited. The
 * parser lives in a field of the enum constant, so every parse on that constant uses the same
 * field. Any exception during parsing gives null.
 */
package _pl.draralia.ws.method;

import _pl.draralia.ws.response.AdditionalInfo;
import _pl.draralia.ws.response.AdditionalInfoPredefined;
import _pl.draralia.ws.response.ExecuteServiceResponse;
import _pl.draralia.ws.response.LoginResponse;
import _pl.draralia.ws.response.Response;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unchecked")
public enum Method {

    LOGIN{
        @Override
        protected LoginResponse parseResult() throws IOException, XmlPullParserException {
            // Missing elements leave their fields null. session and authToken are optional in
            // turn: if Header holds only authToken, the session check fails on that tag without
            // moving, and the authToken check then matches it.
            boolean envelope = goNode(MethodParams.ENVELOPE);
            String session = null,
                    token = null,
                    loginRet = null,
                    faultString = null;
            if (envelope) {
                if (goNode("Header")) {
                    if (goNode("session")) {
                        session = parser.getAttributeValue(null, "id");
                    }
                    if (goNode("authToken")) {
                        token = parser.getAttributeValue(null, "id");
                    }
                }
                if (goNode(MethodParams.BODY)) {
                    if (goNode("loginReturn"))
                        loginRet = readText();
                    // Mandatory search: it passes over any tags until a faultstring start tag is
                    // found, or returns false at the end of the document.
                    if (goNode(MethodParams.FAULT_STRING, true))
                        faultString = readText();
                }
            }
            return new LoginResponse(session, token, loginRet, faultString);
        }
    },
    EXECUTE_SERVICE {
        @Override
        protected ExecuteServiceResponse parseResult() throws IOException, XmlPullParserException {
            boolean dn = false;
            String
                    idOperacji = null,
                    statusCwu = null,
                    numerPesel = null,
                    data = null,
                    dataWaznosci = null,
                    statusUbezp = null,
                    imie = null,
                    nazwisko = null,
                    faultString = null;

            ArrayList<Boolean> dnList = new ArrayList<>();
            ArrayList<AdditionalInfo> additionalInfoList = new ArrayList<>();
            //Envelope
            if (goNode("Envelope")) {
                // Body
                if (goNode("Body")) {
                    //executeServiceReturn
                    if (goNode("executeServiceReturn")) {
                        // date, like pacjent below, is searched for past any tags in between
                        // rather than only at the current one.
                        if (goNode("date", true))
                            data = readText();
                        if (goNode("payload")) {
                            if (goNode("textload")) {
                                // The current tag is checked directly so that id_operacji can be
                                // read while the parser still sits on the status_cwu_odp start
                                // tag, before goNode steps past it.
                                if ("status_cwu_odp".equals(parser.getName())) {
                                    idOperacji = parser.getAttributeValue(null, "id_operacji");
                                    goNode(MethodParams.STATUS_CWU_ODP);
                                    if (goNode("status_cwu"))
                                        statusCwu = readText();
                                    if (goNode("numer_pesel"))
                                        numerPesel = readText();
                                    if (goNode("pacjent", true)) {
                                        if (goNode("data_waznosci_potwierdzenia"))
                                            dataWaznosci = readText();
                                        // dnList collects a true for each event met during this
                                        // search whose first attribute value is "DN", including
                                        // status_ubezp itself. For example, <status_ubezp x="DN">
                                        // makes dn true.
                                        if (goNode("status_ubezp", false, dnList))
                                            statusUbezp = readText();
                                        if (goNode("imie"))
                                            imie = readText();
                                        if (goNode("nazwisko"))
                                            nazwisko = readText();
                                        if (goNode("informacje_dodatkowe", true)) {
                                            // Each pass consumes two events, the start and end of
                                            // an empty informacja element. The loop therefore goes
                                            // on only while the next event is another informacja
                                            // start tag. Attributes are read by position: 0 as the
                                            // type key, 1 as the level and 2 as the value.
                                            while ("informacja".equals(parser.getName()) && parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                                                AdditionalInfo additionalType = AdditionalInfoPredefined.getAdditionalTypeFromString(parser.getAttributeValue(0));
                                                // When the lookup equals INNE's info, the raw
                                                // attribute text is kept as the code.
                                                if (additionalType.equals(AdditionalInfoPredefined.INNE.getInfo())) {
                                                    additionalType.setCode(parser.getAttributeValue(0));
                                                }
                                                additionalType.setLevel(parser.getAttributeValue(1));
                                                additionalType.setValue(parser.getAttributeValue(2));
                                                additionalInfoList.add(additionalType);
                                                parser.next();
                                                parser.next();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Without executeServiceReturn, a mandatory search for faultstring runs
                        // through the rest of the document.
                        if (goNode(MethodParams.FAULT_STRING, true)) {
                            faultString = readText();
                        }
                    }
                }
            }
            if (dnList.contains(true)) {
                dn = true;
            }
            return new ExecuteServiceResponse(idOperacji,
                    statusCwu,
                    numerPesel,
                    data,
                    dataWaznosci,
                    statusUbezp,
                    imie,
                    nazwisko,
                    faultString,
                    additionalInfoList, dn);
        }
    }
    ;

    protected XmlPullParser parser;

    /**
     * A null or malformed input, or leading text before the first tag that makes nextTag throw, is
     * logged and gives null.
     */
    public Response parseResponse(String xml) {
        try{
            parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            parser.nextTag();
            return parseResult();
        }catch (Exception e){
            Log.e("Parsing xml problem",e.getMessage(),e);
            return null;
        }
    }

    protected abstract Response parseResult() throws IOException, XmlPullParserException;

    protected boolean goNode(String name) throws IOException, XmlPullParserException {
        return goNode(name, false);
    }

    protected boolean goNode(String name, boolean mandatory) throws IOException, XmlPullParserException {
        return goNode(name, mandatory, new ArrayList<>());
    }

    /**
     * In non-mandatory mode it stops at the first start tag. A match moves past that tag and
     * returns true. Any other name returns false without moving, so the caller can try another
     * name on the same tag. Mandatory mode steps over non-matching tags until it finds one. Text
     * and end tags are always skipped. For example, at <a><b>, goNode("b") returns false, while
     * goNode("b", true) steps into a and matches b.
     */
    protected boolean goNode(String name, boolean mandatory, ArrayList<Boolean> dn) throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            // getAttributeCount is -1 on events that are not start tags, so this guard checks only
            // start tags.
            if (0 < parser.getAttributeCount() && parser.getAttributeValue(0).equals("DN")) {
                dn.add(true);
            }
            if (name.equals(parser.getName()) && parser.getEventType() == XmlPullParser.START_TAG) {
                parser.next();
                return true;
            } else if (!mandatory && parser.getEventType() == XmlPullParser.START_TAG) {
                return false;
            } else {
                parser.next();
            }
        }
        return false;
    }

    /**
     * Reads only when the current event is text, then moves to the next tag. An empty element such
     * as <imie></imie> gives "" and leaves the parser on its end tag, which the next goNode steps
     * over.
     */
    protected String readText() throws IOException, XmlPullParserException {
        String result = "";
        if (parser.getEventType() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }
}
