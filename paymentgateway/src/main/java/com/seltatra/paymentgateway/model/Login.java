/*
 * Plain Gson data holder for the login details nested inside a request. Each field maps to the
 * JSON key named in its SerializedName annotation. Renaming a Java field leaves the wire format
 * unchanged, but editing an annotation changes it.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

public class Login {

    /**
     * Every field is a String that stays null until it is set, and a default Gson instance leaves
     * null fields out when serializing.
     */
    @SerializedName("MobileNumber")
    private String mMobileNumber;

    @SerializedName("Msid")
    private String mMsid;

    @SerializedName("Ostype")
    private String mOstype;

    @SerializedName("Otp")
    private String mOtp;

    @SerializedName("Simid")
    private String mSimid;

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public String getMsid() {
        return mMsid;
    }

    public void setMsid(String msid) {
        mMsid = msid;
    }

    public String getOstype() {
        return mOstype;
    }

    public void setOstype(String ostype) {
        mOstype = ostype;
    }

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }

    public String getSimid() {
        return mSimid;
    }

    public void setSimid(String simid) {
        mSimid = simid;
    }
}
