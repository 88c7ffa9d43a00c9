package _pl.draralia.ws.response;

import java.io.Serializable;

/**
 * A parsed reply of the eWUS service. ServiceExecutor keeps the raw reply beside it through setXml.
 */
public class Response implements Serializable {
    private String xml;

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }
}
