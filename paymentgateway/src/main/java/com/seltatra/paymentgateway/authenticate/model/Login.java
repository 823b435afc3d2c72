/*
 * Serializable bean for the login step, holding the mobile number and OTP plus the Msid, Simid and
 * Ostype strings, read and written through getters and setters.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Login implements Serializable {

    /**
     * None of these fields has an initial value, unlike AgentOtpRequest, so any field never set
     * reads back as null.
     */
    private String MobileNumber;
    private String Otp;
    private String Msid;
    private String Simid;
    private String Ostype;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.MobileNumber = mobileNumber;
    }

    public String getMsid() {
        return Msid;
    }

    public void setMsid(String msid) {
        this.Msid = msid;
    }

    public String getOstype() {
        return Ostype;
    }

    public void setOstype(String ostype) {
        this.Ostype = ostype;
    }

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        this.Otp = otp;
    }

    public String getSimid() {
        return Simid;
    }

    public void setSimid(String simid) {
        this.Simid = simid;

    }

}
