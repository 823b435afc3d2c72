/*
 * Mutable profile bean that is filled only through setters and read through getters. All four
 * fields stay unset until their setter runs.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

/**
 * The wallet user's profile: saved in the preferences as JSON, and sent as a login request.
 */
public class LoginModel implements Serializable {
    /**
     * String fields start as null, so a profile that was never filled has a null number, Msid and
     * SimId.
     */
    private String MobileNumber;
    /**
     * AppId is a primitive int, so an unset profile carries 0 rather than null.
     */
    private int AppId;
    private String Msid;
    private String SimId;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.MobileNumber = mobileNumber;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        this.AppId = appId;
    }

    public String getMsid() {
        return Msid;
    }

    public void setMsid(String msid) {
        this.Msid = msid;
    }

    public String getSimId() {
        return SimId;
    }

    public void setSimId(String simId) {
        this.SimId = simId;
    }
}
