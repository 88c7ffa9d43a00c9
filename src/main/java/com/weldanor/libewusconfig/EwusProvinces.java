package com.weldanor.libewusconfig;

/**
 * The NFZ provincial branches in id order; eWUS takes the id as the login's domain.
 */
public enum EwusProvinces {
    DOLNOSLASKIE("01", "dolnośląskie"),
    KUJAWSKO_POMORSKIE("02", "kujawsko-pomorskie"),
    LUBELSKIE("03", "lubelskie"),
    LUBUSKIE("04", "lubuskie"),
    LODZKIE("05", "łódzkie"),
    MALOPOLSKIE("06", "małopolskie"),
    MAZOWIECKIE("07", "mazowieckie"),
    OPOLSKIE("08", "opolskie"),
    PODKARPACKIE("09", "podkarpackie"),
    PODLASKIE("10", "podlaskie"),
    POMORSKIE("11", "pomorskie"),
    SLASKIE("12", "śląskie"),
    SWIETOKRZYSKIE("13", "świętokrzyskie"),
    WARMINSKO_MAZURSKIE("14", "warmińsko-mazurskie"),
    WIELKOPOLSKIE("15", "wielkopolskie"),
    ZACHODNIOPOMORSKIE("16", "zachodniopomorskie");

    private final String id;
    private final String name;

    EwusProvinces(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The wielkopolskie branch's login also takes the operator type and id. */
    public boolean isHasAdditionalData() {
        return this == WIELKOPOLSKIE;
    }
}
