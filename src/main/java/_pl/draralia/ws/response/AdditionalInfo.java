package _pl.draralia.ws.response;

import java.io.Serializable;
import java.util.Objects;

/**
 * One informacja item of a checkCWU answer: its code, level ("O" is a warning) and text.
 */
public class AdditionalInfo implements Serializable {
    private String code;
    private String level;
    private String value;

    public AdditionalInfo(String code, String level, String value) {
        this.code = code;
        this.level = level;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Equal when code, level and value are, as Method compares a parsed item with a predefined one. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdditionalInfo)) return false;
        AdditionalInfo other = (AdditionalInfo) o;
        return Objects.equals(code, other.code) && Objects.equals(level, other.level)
                && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, level, value);
    }
}
