/*
 * Serializable request model that bundles an AgentOtpRequest and a Login with an OTP flag and two
 * integers. Its constructor creates both nested objects, so callers can fill them through their
 * setters at once.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class LoginStepOtpModel implements Serializable {

    /**
     * Boxed Boolean that defaults to false, but the setter can store null.
     */
    private Boolean IsSendOtp=false;
    public int AppId;
     public int OsVersion;

    public Boolean getIsSendOtp() {
        return IsSendOtp;
    }

    public void setIsSendOtp(Boolean isSendOtp) {
        this.IsSendOtp = isSendOtp;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        this.AppId = appId;
    }

    public int getOsVersion() {
        return OsVersion;
    }

    public void setOsVersion(int osversion) {
        this.OsVersion = osversion;
    }


    /**
     * Public fields named after their own types; the no-arg constructor is the only place they are
     * set.
     */
    public AgentOtpRequest AgentOtpRequest;
    public Login Login;

    public LoginStepOtpModel() {

        AgentOtpRequest = new AgentOtpRequest();
        Login = new Login();

    }
}
