/*
 * Holds the fields of a service response, each assigned once in the constructor and never
 * reassigned. Its derived checks read meaning from those strings. A non-blank error marks a
 * failure, a status of "1" means qualified, and a cwu of "-1" means cancelled. isComplete requires
 * six core fields to be non-blank. getDisplayName joins the trimmed name parts and falls back to
 * "Nieznany" when both are blank.
 */
package _pl.draralia.ws.response;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ExecuteServiceResponse extends Response implements Serializable {
    private final String operationId;
    private final String cwu;
    private final String pesel;
    private final String requestDate;
    private final String timeoutDate;
    private final String status;
    private final String name;
    private final String surname;
    private final String error;
    private final boolean dn;
    /**
     * The list is stored and returned as passed in, not copied. Changes made through
     * getAdditionalInfos are therefore seen by every holder of this response.
     */
    private final ArrayList<AdditionalInfo> additionalInfo;

    public ExecuteServiceResponse(String operationId,
                                  String cwu,
                                  String pesel,
                                  String requestDate,
                                  String timeoutDate,
                                  String status,
                                  String name,
                                  String surname,
                                  String error,
                                  ArrayList<AdditionalInfo> additionalInfo,
                                  boolean dn) {
        this.operationId = operationId;
        this.cwu = cwu;
        this.pesel = pesel;
        this.requestDate = requestDate;
        this.timeoutDate = timeoutDate;
        this.status = status;
        this.name = name;
        this.surname = surname;
        this.error = error;
        this.additionalInfo = additionalInfo; //zawiera info z kodem typu: KWARANTANNA etc.
        this.dn = dn;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getCwu() {
        return cwu;
    }

    public String getPesel() {
        return pesel;
    }

    public String getTimeoutDate() {
        return timeoutDate;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getError() {
        return error;
    }

    public boolean isError() {
        // Null, empty and whitespace-only error text all count as no error.
        return StringUtils.isNotBlank(error);
    }

    //Jest kwalifikowalny = status równy "1"
    public boolean isQualified() {
        return "1".equals(status);
    }

    //Anulowane zaświadczenie = ma za id -1
    public boolean isCanceled() {return "-1".equals(cwu);
    }

    public boolean isDn() {
        return dn;
    }

    public ArrayList<AdditionalInfo> getAdditionalInfos() { return additionalInfo; }

    //Return    wartość display'owalna
    public String getDisplayName() {
        // A null part becomes empty, and the two parts are joined by one space. For example, name
        // "Jan" with a null surname gives "Jan " with the trailing space kept. When both parts are
        // blank the result is " ", which isBlank catches.
        String fullName = StringUtils.trimToEmpty(name).concat(" ").concat(StringUtils.trimToEmpty(surname));

        //Return Nieznany jeżeli puste, zwróć imię i nazwisko
        return StringUtils.isBlank(fullName) ? "Nieznany" : fullName;
    }

    public boolean isComplete() {
        // cwu, timeoutDate and error are not checked, so a response with a blank cwu can still
        // count as complete. Whitespace-only values count as missing.
        if (StringUtils.isBlank(operationId)) return false;
        if (StringUtils.isBlank(pesel)) return false;
        if (StringUtils.isBlank(requestDate)) return false;
        if (StringUtils.isBlank(status)) return false;
        if (StringUtils.isBlank(name)) return false;
        if (StringUtils.isBlank(surname)) return false;

        return true;
    }
}
