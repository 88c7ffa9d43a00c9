/*
 * Element names that the Method parsers look up with goNode.
 */
package _pl.draralia.ws.method;

class MethodParams {
    static final String ENVELOPE = "Envelope";
    static final String BODY = "Body";
    static final String FAULT_STRING = "faultstring";
    static final String STATUS_CWU_ODP = "status_cwu_odp";
}
