/*
 * A serializable record of one checked patient: name, surname, PESEL, whether they qualified, a
 * date text, an operation id and the stored xml. The shown code sets the fields only in the
 * constructor. getDisplayName and match produce the text that the list shows and filters on.
 */
package com.draralia.drwidget_ewus.model;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class Patient implements Serializable
{

    private static final long serialVersionUID = 42L;
    private String name;
    private String surname;
    private String pesel;
    /**
     * A boxed Boolean, but it is filled from a primitive, so it is never null.
     */
    private Boolean qualified;
    private String date;
    private String operationId;
    private String XML;

    public Patient(String name, String surname, String pesel, boolean qualified, String date, String operationId,
                   String XML)
    {
        this.name = name;
        this.surname = surname;
        this.pesel = pesel;
        this.qualified = qualified;
        this.date = date;
        this.operationId = operationId;
        this.XML = XML;

    }


    public String getName()
    {
        return name;
    }

    public String getSurname()
    {
        return surname;
    }

    public String getPesel()
    {
        return pesel;
    }

    public Boolean getQualified()
    {
        return qualified;
    }

    public String getDate()
    {
        return date;
    }

    public String getOperationID()
    {
        return operationId;
    }

    public String getXML()
    {
        return XML;
    }

    /**
     * Trimmed name, a space, then trimmed surname. Example: name " Jan" and surname null give "Jan
     * ". If both are empty, only " " is left, which is blank, so "Nieznany" is returned.
     */
    public String getDisplayName()
    {
        String displayName = StringUtils.trimToEmpty(name);
        displayName = displayName.concat(" ").concat(StringUtils.trimToEmpty(surname));
        if (StringUtils.isBlank(displayName))
        {
            displayName = "Nieznany";
        }
        return displayName;
    }

    /**
     * Case-insensitive prefix match on name, surname or PESEL; "900" matches a PESEL starting 900.
     * A null field does not match a non-null constraint.
     */
    public boolean match(CharSequence constraint)
    {
        return StringUtils.startsWithIgnoreCase(name, constraint) ||
                StringUtils.startsWithIgnoreCase(surname, constraint) ||
                StringUtils.startsWithIgnoreCase(pesel, constraint);
    }
}
