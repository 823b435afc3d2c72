/*
 * Serializable bean of four strings describing an agent OTP request; LoginStepOtpModel creates one
 * in its constructor.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class AgentOtpRequest implements Serializable {


    /**
     * Every field starts as an empty string, so a field that is never set reads back as "" rather
     * than null; the setters still store null if given it.
     */
    private String AgentCode="";
    private String ClientIp="";
    private String  ClientOs="";
    private String   RequestType="";


    public String getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(String agentCode) {
        this.AgentCode = agentCode;
    }

    public  String getClientIp() {
        return ClientIp;
    }

    public void setClientIp(String clientIp) {
        this.ClientIp = clientIp;
    }

    public  String getClientOs() {
        return ClientOs;
    }

    public void setClientOs(String clientOs) {
        this.ClientOs = clientOs;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String requestType) {
        this.RequestType = requestType;
    }

}
