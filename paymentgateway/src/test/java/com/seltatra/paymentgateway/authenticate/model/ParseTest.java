/*
 * Checks Parse's readers on two kinds of reply. The first is the wallet's Estel XML, read either
 * bare or as a string inside JSON under EstelResponse. The second is the app server's JSON, with a
 * Code, a Msg and flag keys. The second test pins the fallbacks: text that is not JSON, a null
 * reply or a missing key gives an empty string or false, never an exception.
 */
package com.seltatra.paymentgateway.authenticate.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {
    private static final String ESTEL = "<estel><header><responsetype>LOGIN</responsetype></header>"
            + "<response><agentcode>00959450000000</agentcode><resultcode>0</resultcode>"
            + "<resultdescription>Ok</resultdescription></response></estel>";
    /**
     * Msg has spaces around it so that getMsg, which keeps them, can be told apart from
     * parseDataFromKey, which returns "Done" trimmed.
     */
    private static final String REPLY = "{\"Code\":\"200\",\"Msg\":\" Done \",\"IsValid\":true}";

    @Test
    public void readsTheEstelReplyBareOrInsideJson() {
        // Here true goes with bare XML, and below false goes with the XML carried as a JSON string
        // value.
        AuthDto bare = Parse.validateResponse(ESTEL, true);
        assertEquals("LOGIN", bare.header.getResponsetype());
        assertEquals("0", bare.response.getResultcode());
        assertEquals("00959450000000", bare.response.getAgentcode());

        AuthDto wrapped = Parse.validateResponse("{\"EstelResponse\":\"" + ESTEL + "\"}", false);
        assertEquals("LOGIN", wrapped.header.getResponsetype());
        assertEquals("Ok", wrapped.response.getResultdescription());
    }

    @Test
    public void readsKeysCodesAndMessagesAndToleratesMissingKeysAndText() {
        assertTrue(Parse.isRequestedSuccess(REPLY, "200"));
        assertFalse(Parse.isRequestedSuccess(REPLY, "300"));
        // A reply holding only Code still counts as success, so the code check needs no other key.
        assertTrue(Parse.isRequestedSuccess("{\"Code\":\"200\"}", "200"));
        assertFalse(Parse.isRequestedSuccess("not json", "200"));

        assertEquals(" Done ", Parse.getMsg(REPLY));
        assertEquals("", Parse.getMsg("not json"));
        assertEquals("Done", Parse.parseDataFromKey(REPLY, "Msg"));
        assertEquals("", Parse.parseDataFromKey(REPLY, "Results"));
        assertEquals("200", Parse.validateResponseKey(REPLY, "Code"));
        assertEquals("", Parse.validateResponseKey(REPLY, "Results"));
        // A null reply is treated like a missing key and yields an empty string.
        assertEquals("", Parse.validateResponseKey(null, "Code"));
        assertTrue(Parse.validateResponseKeyBoolean(REPLY, "IsValid"));
        // A flag key that is absent reads as false, the same as one that is present and false.
        assertFalse(Parse.validateResponseKeyBoolean(REPLY, "IsBlocked"));
        assertFalse(Parse.validateResponseKeyBoolean("not json", "IsValid"));
    }
}
