/*
 * Gson body for a user verification request. It nests a Login object, a list of SimCardInfoList
 * entries and an AgentOtpRequest under their annotated keys, alongside app and OS details. Setters
 * store the given references without copying them, so later changes to a passed list or nested
 * object appear in what gets serialized. Boxed types let every field stay null, and a default Gson
 * instance then leaves it out of the JSON.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyUserRequest {

    @SerializedName("AgentOtpRequest")
    private AgentOtpRequest mAgentOtpRequest;

    @SerializedName("AppId")
    private Integer mAppId;

    @SerializedName("AppPackageName")
    private String mAppPackageName;

    @SerializedName("GoogleTokenFor")
    private String mGoogleTokenFor;

    /**
     * This is a Boolean, so it can be null, which is distinct from false. Unboxing the result of
     * getIsSendOtp into a boolean while it is unset throws NullPointerException.
     */
    @SerializedName("IsSendOtp")
    private Boolean mIsSendOtp;

    @SerializedName("Login")
    private Login mLogin;

    @SerializedName("OsVersion")
    private Integer mOsVersion;

    /**
     * Serializes as a JSON array: an empty list becomes [], while a null list leaves the key out.
     */
    @SerializedName("SimCardInfoList")
    private List<SimCardInfoList> mSimCardInfoList;


    public String getAppPackageName() {
        return mAppPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.mAppPackageName = appPackageName;
    }

    public AgentOtpRequest getAgentOtpRequest() {
        return mAgentOtpRequest;
    }

    public void setAgentOtpRequest(AgentOtpRequest agentOtpRequest) {
        mAgentOtpRequest = agentOtpRequest;
    }

    public Integer getAppId() {
        return mAppId;
    }

    public void setAppId(Integer appId) {
        mAppId = appId;
    }

    public String getGoogleTokenFor() {
        return mGoogleTokenFor;
    }

    public void setGoogleTokenFor(String googleTokenFor) {
        mGoogleTokenFor = googleTokenFor;
    }

    public Boolean getIsSendOtp() {
        return mIsSendOtp;
    }

    public void setIsSendOtp(Boolean isSendOtp) {
        mIsSendOtp = isSendOtp;
    }

    public Login getLogin() {
        return mLogin;
    }

    public void setLogin(Login login) {
        mLogin = login;
    }

    public Integer getOsVersion() {
        return mOsVersion;
    }

    public void setOsVersion(Integer osVersion) {
        mOsVersion = osVersion;
    }

    public List<SimCardInfoList> getSimCardInfoList() {
        return mSimCardInfoList;
    }

    public void setSimCardInfoList(List<SimCardInfoList> simCardInfoList) {
        mSimCardInfoList = simCardInfoList;
    }
}
