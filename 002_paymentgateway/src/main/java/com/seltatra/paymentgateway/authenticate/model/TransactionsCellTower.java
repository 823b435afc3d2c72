package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class TransactionsCellTower implements Serializable {
    public String Mcc = "00";
    public String Mnc = "00";
    public String Lac = "";
    public String SignalStrength = "";
    public String Ssid = "";
    public String Mac = "";

    public String getSignalStrength() {
        return SignalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        SignalStrength = signalStrength;
    }

    public String getLac() {
        return Lac;
    }

    public void setLac(String lac) {
        Lac = lac;
    }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getMcc() {
        return Mcc;
    }

    public void setMcc(String mcc) {
        Mcc = mcc;
    }

    public String getMnc() {
        return Mnc;
    }

    public void setMnc(String mnc) {
        Mnc = mnc;
    }

    public String getSsid() {
        return Ssid;
    }

    public void setSsid(String ssid) {
        Ssid = ssid;
    }
}
