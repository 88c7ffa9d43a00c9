package _pl.draralia.ws.response;

/**
 * Można tutaj dodac inne wartości, o inny AdditionalInfo:Cod - jeżeli będą pojawiac się nowe
 */
public enum AdditionalInfoPredefined {
    KWARANTANNA_COVID19(new AdditionalInfo("KWARANTANNA-COVID19", "", "")),
    IZOLACJA_DOMOWA(new AdditionalInfo("IZOLACJA DOMOWA", "", "")),
    ZASWIADCZENIE_COVID(new AdditionalInfo("ZASWIADCZENIE-COVID", "", "")),
    INNE(new AdditionalInfo( "", "", ""));

    private final AdditionalInfo info;
    AdditionalInfoPredefined(AdditionalInfo info) {this.info = info; }
    public AdditionalInfo getInfo() { return info; }

    /**
     * Null or unknown codes fall back to INNE. An empty string also matches INNE, whose code is
     * "". The result is a copy, so filling it in leaves the predefined value as it is.
     */
    public static AdditionalInfo getAdditionalTypeFromString(String code) {
        AdditionalInfo typeFound = AdditionalInfoPredefined.INNE.getInfo();

        for (AdditionalInfoPredefined typeInfo : AdditionalInfoPredefined.values()) {
            if (typeInfo.getInfo().getCode().equals(code)) { typeFound = typeInfo.getInfo(); break; }
        }

        return new AdditionalInfo(typeFound.getCode(), typeFound.getLevel(), typeFound.getValue());
    }
}
