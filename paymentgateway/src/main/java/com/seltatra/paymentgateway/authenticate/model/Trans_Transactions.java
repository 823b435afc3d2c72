/*
 * A Serializable holder for one transaction's values. Its String fields start as "", ResultCode
 * and BonusPoint start at 0 and Mode starts as true, so a fresh instance returns no nulls until a
 * setter stores one. The bonus is kept as an int but is read and written through Strings.
 * get_Comments and set_Comments forward to getComments and setComments, so both pairs act on the
 * same field.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

public class Trans_Transactions implements Serializable {

    private String SecureToken = "";
    private String Password = "";
    private String MobileNumber = "";
    private String Destination = "";
    private String Amount = "";
    private String TransactionType = "";
    private String LocalTransactionType = "";
    private String TransactionID = "";
    private String TransactionTime = "";
    private String Balance = "";
    /**
     * This is the only int field besides BonusPoint; the result description stays a separate
     * String.
     */
    private int ResultCode = 0;
    private String ResultDescription = "";
    /**
     * Mode is a boxed Boolean, so setMode can store null and getMode then returns null.
     */
    private Boolean Mode = true;
    /**
     * KickBack and BonusPoint are public, so callers can change them without going through their
     * setters.
     */
    public String KickBack = "";
    public int BonusPoint = 0;
    private String Comments = "";


    public String getSecureToken() {
        return SecureToken;
    }

    public void setSecureToken(String secureToken) {
        this.SecureToken = secureToken;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {

        this.Password = password;
    }


    public String getLocalTransactionType() {
        return LocalTransactionType;
    }

    public void setLocalTransactionType(String localTransactionType) {
        this.LocalTransactionType = localTransactionType;
    }

    /**
     * Turns the int into its decimal text, for example 15 becomes "15" and the default gives "0".
     */
    public String getBonus() {
        return BonusPoint + "";

    }

    /**
     * Integer.parseInt throws NumberFormatException for "", null or text such as "12.5", which
     * leaves the old value in place; "-3" stores -3.
     */
    public void setBonus(String value) {

        this.BonusPoint = Integer.parseInt(value);
    }


    public String getKickback() {
        return KickBack;
    }

    public void setKickback(String value) {

        this.KickBack = value;

    }


    public String getMobileNumber() {
        return MobileNumber;

    }


    public void setMobileNumber(String value) {

        this.MobileNumber = value;
    }


    public String getDestination() {
        return Destination;

    }


    public void setDestination(String value) {

        this.Destination = value;
    }


    public String getAmount() {
        return Amount;

    }


    public void setAmount(String value) {

        this.Amount = value;
    }


    public String getTransactionType() {
        return TransactionType;

    }


    public void setTransactionType(String value) {

        this.TransactionType = value;
    }


    public String getTransactionID() {
        return TransactionID;

    }


    public void setTransactionID(String value) {

        this.TransactionID = value;
    }


    public String getTransactionTime() {
        return TransactionTime;

    }


    public void setTransactionTime(String value) {

        this.TransactionTime = value;
    }


    public String getBalance() {
        return Balance;

    }


    public void setBalance(String value) {

        this.Balance = value;
    }


    public int getResultCode() {
        return ResultCode;

    }


    public void setResultCode(int value) {

        this.ResultCode = value;
    }


    public String getResultDescription() {
        return ResultDescription;

    }


    public void setResultDescription(String value) {

        this.ResultDescription = value;
    }


    public Boolean getMode() {
        return Mode;

    }


    public void setMode(Boolean value) {

        this.Mode = value;
    }


    /**
     * This is an alias that returns the same Comments field as getComments.
     */
    public String get_Comments() {
        return getComments();
    }


    /**
     * This is an alias that writes through setComments, so both setters change one field.
     */
    public void set_Comments(String value) {

        setComments(value);
    }


    public String getComments() {
        return Comments;

    }


    public void setComments(String value) {

        this.Comments = value;
    }

}
