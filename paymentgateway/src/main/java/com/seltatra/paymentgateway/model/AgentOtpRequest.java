/*
 * Holds the four string fields of an agent OTP request and maps them through @SerializedName to
 * the JSON keys AgentCode, ClientIp, ClientOs and RequestType for Gson. Every field starts null,
 * and each setter simply stores its value.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

public class AgentOtpRequest {


    /**
     * The m prefixes exist only on the Java side; the JSON keys come from the annotations.
     */
    @SerializedName("AgentCode")
    private String mAgentCode;
    @SerializedName("ClientIp")
    private String mClientIp;
    @SerializedName("ClientOs")
    private String mClientOs;
    @SerializedName("RequestType")
    private String mRequestType;

    public String getAgentCode() {
        return mAgentCode;
    }

    public void setAgentCode(String agentCode) {
        mAgentCode = agentCode;
    }

    public String getClientIp() {
        return mClientIp;
    }

    public void setClientIp(String clientIp) {
        mClientIp = clientIp;
    }

    public String getClientOs() {
        return mClientOs;
    }

    public void setClientOs(String clientOs) {
        mClientOs = clientOs;
    }

    public String getRequestType() {
        return mRequestType;
    }

    public void setRequestType(String requestType) {
        mRequestType = requestType;
    }
}
