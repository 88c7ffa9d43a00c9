package _pl.draralia.ws;

import org.apache.commons.text.StringEscapeUtils;

public class ParamValue implements ToSoap, Comparable<ParamValue>{
    private static final String NAME_TAG = "##NAME##";
    private static final String VALUE_TAG = "##VALUE##";

    /**
     * Template for one name/value item. toSoap swaps the two markers for the escaped field values.
     */
    private static final String XML = "<auth:item>"
    .concat("<auth:name>").concat(NAME_TAG).concat("</auth:name>").concat("<auth:value>")
            .concat("<auth:stringValue>").concat(VALUE_TAG).concat("</auth:stringValue>")
            .concat("</auth:value>").concat("</auth:item>");

    private String name;
    private String value;

    public ParamValue(){}
    public ParamValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toSoap() {
        // A null field becomes an empty element. Escaping keeps the markup well-formed, e.g. "a<b"
        // is inserted as "a&lt;b".
        String name = this.name != null ? StringEscapeUtils.escapeXml10(this.name) : "";
        String value = this.value != null ? StringEscapeUtils.escapeXml10(this.value) : "";
        return XML.replace(NAME_TAG, name)
                .replace(VALUE_TAG, value);
    }

    @Override
    public int compareTo(ParamValue o) {
        // Orders by name. When this name is null, the result is always -1, whatever the other name
        // is; a named item comes after one without a name.
        return this.name != null ? (o.name != null ? name.compareTo(o.name) : 1) : -1;
    }
}
