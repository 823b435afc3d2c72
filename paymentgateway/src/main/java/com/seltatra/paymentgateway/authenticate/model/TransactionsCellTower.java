/*
 * Serializable holder of network details recorded with a transaction, covering cellular codes,
 * Wi-Fi identity, signal strength and speed. Every value is a plain string reached through getters
 * and setters, with no parsing or range checks. Trans_SuccessTransaction creates one empty
 * instance in its Cursor constructor.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class TransactionsCellTower implements Serializable
{

    private String NetworkType="";

    /**
     * Mcc and Mnc default to "00" while every other field defaults to an empty string, so an unset
     * cell code reads back as "00" rather than blank.
     */
    private String Mcc="00";
    private String Mnc="00";

    private String NetworkSpeed="";

    /**
     * Empty-string defaults mean these getters return "" until set. The setters store whatever
     * they receive, null included, without trimming or validation.
     */
    private  String Lac="";
    private  String Mac="";
    private  String SignalStrength="";
    private  String Ssid="";
    private  String ConnectedwifiName="";



    public String getNetworkSpeed() {
        return NetworkSpeed;
    }

    /**
     * Speed is kept as free text, so any unit or format is up to the caller.
     */
    public void setNetworkSpeed(String networkSpeed) { this.NetworkSpeed = networkSpeed; }


    public String getConnectedwifiName() {
        return ConnectedwifiName;
    }

    public void setConnectedwifiName(String connectedwifiName) {
        this.ConnectedwifiName = connectedwifiName;
    }


    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        this.NetworkType = networkType;
    }

    public String getSignalStrength() {
        return SignalStrength;
    }

    public void setSignalStrength(String signalStrength) { this.SignalStrength = signalStrength; }

    public String getLac() {
        return Lac;
    }

    public void setLac(String lac) { this.Lac = lac; }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        this.Mac = mac;
    }

    public String getMcc() {
        return Mcc;
    }

    public void setMcc(String mcc) {
        this.Mcc = mcc;
    }

    public String getMnc() {
        return Mnc;
    }

    public void setMnc(String mnc) { this.Mnc = mnc;  }

    public String getSsid() {
        return Ssid;
    }

    public void setSsid(String ssid) { this.Ssid = ssid; }
}
