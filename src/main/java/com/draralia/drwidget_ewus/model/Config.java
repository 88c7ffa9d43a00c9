/*
 * Holds the login settings as one shared object, loaded from SharedPreferences on the first
 * getInstance call, edited through setters, written back by saveConfig and turned into a
 * LoginRequest by getRequest. The static block fills two tables from EwusProvinces: a
 * province-name-to-id map and a list of ids that need extra credentials. getRequest joins them
 * through getProvinceCode. The first getInstance call must come before saveConfig, since
 * saveConfig writes through the static prefs that the constructor stores.
 */
package com.draralia.drwidget_ewus.model;

import _pl.draralia.ws.ParamValue;
import _pl.draralia.ws.request.LoginRequest;

import android.content.SharedPreferences;

import com.weldanor.libewusconfig.EwusProvinces;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Config
{

    /**
     * Maps a province display name to its id. LinkedHashMap keeps the EwusProvinces declaration
     * order.
     */
    public static final Map<String, String> provinces;
    /**
     * Holds province ids, not names, so getRequest checks it against the code from
     * getProvinceCode, not against the stored name.
     */
    public static final List<String> provincesWithAdditionalData;
    private static Config instance;
    /**
     * Set by the constructor and used by saveConfig. It stays null until getInstance has run once.
     */
    private static SharedPreferences prefs;

    static
    {
        provinces = new LinkedHashMap<>(16);
        provincesWithAdditionalData = new ArrayList<>();
        for (EwusProvinces e : EwusProvinces.values())
        {
            provinces.put(e.getName(), e.getId());
            if (e.isHasAdditionalData())
                provincesWithAdditionalData.add(e.getId());
        }
        instance = null;
    }

    private String name;
    private String password;
    /**
     * A display name, used as the key into provinces.
     */
    private String province;
    private boolean provider;
    private String providerId;
    private boolean doctorChecked;
    private boolean test;

    private Config(SharedPreferences prefs)
    {
        this.name = prefs.getString("name", "");
        this.password = prefs.getString("password", "");
        this.province = prefs.getString("province", "");
        this.provider = prefs.getBoolean("provider", false);
        this.providerId = prefs.getString("providerId", "");
        this.doctorChecked = prefs.getBoolean("doctorChecked", false);
        this.test = prefs.getBoolean("testServer", false);
        Config.prefs = prefs;
    }

    /**
     * Lazily creates the singleton without synchronisation. Only the first call's prefs is read;
     * later arguments are ignored.
     */
    public static Config getInstance(SharedPreferences prefs)
    {

        if (instance == null)
        {
            instance = new Config(prefs);
        }
        return instance;
    }

    /**
     * doctorChecked is saved as true whatever the field held, and the field is set to match. apply
     * writes to disk asynchronously.
     */
    public void saveConfig()
    {
        SharedPreferences.Editor e = prefs.edit();
        e.putString("name", name);
        e.putString("password", password);
        e.putString("province", province);
        e.putBoolean("provider", provider);
        e.putString("providerId", providerId);
        e.putBoolean("doctorChecked", true);
        e.putBoolean("testServer", test);
        this.doctorChecked = true;
        e.apply();

    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    /**
     * An empty or unknown province name gives "00" instead of null.
     */
    public String getProvinceCode()
    {
        String code = provinces.get(province);
        return code == null ? "00" : code;
    }

    public boolean isProvider()
    {
        return provider;
    }

    public void setProvider(boolean provider)
    {
        this.provider = provider;
    }

    public String getProviderId()
    {
        return providerId;
    }

    public void setProviderId(String providerId)
    {
        this.providerId = providerId;
    }

    public boolean wasDoctorChecked()
    {
        return doctorChecked;
    }

    public void setDoctorChecked(boolean doctorChecked)
    {
        this.doctorChecked = doctorChecked;
    }

    public void setTest(boolean test)
    {
        this.test = test;
    }

    public boolean isTest()
    {
        return test;
    }

    /**
     * Always sends login and domain. When the province id is in provincesWithAdditionalData, a
     * provider adds type "SWD" with idntSwd, and anyone else adds type "LEK" with idntLek, both
     * taken from providerId. The password goes in separately from the credential set.
     */
    public LoginRequest getRequest()
    {

        LoginRequest l = new LoginRequest();
        Set<ParamValue> params = new HashSet<>();
        params.add(new ParamValue("login", name));
        String provinceCode = getProvinceCode();
        params.add(new ParamValue("domain", provinceCode));
        if (provincesWithAdditionalData.contains(provinceCode))
        {
            if (isProvider())
            {
                params.add(new ParamValue("type", "SWD"));
                params.add(new ParamValue("idntSwd", providerId));
            } else
            {
                params.add(new ParamValue("type", "LEK"));
                params.add(new ParamValue("idntLek", providerId));
            }

        }

        l.setCredentials(params);
        l.setPassword(password);
        return l;

    }


}
