/*
 * Checks the JSON wire format of two client calls against a local MockWebServer. A Retrofit
 * interface is built from RetroClient with the server's URL, and each call is sent after a
 * prepared response is queued. The recorded request is parsed back with Gson and compared field by
 * field. The first call posts a VerifyUserRequest with a nested AgentOtpRequest, Login and
 * SimCardInfoList; the second posts a LoginModel and reads the raw reply. MockWebServer hands back
 * requests in the order they arrived, so the two takeRequest calls line up with the two calls.
 */
package com.seltatra.paymentgateway.client;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltatra.paymentgateway.Wallet;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.model.AgentOtpRequest;
import com.seltatra.paymentgateway.model.Login;
import com.seltatra.paymentgateway.model.SimCardInfoList;
import com.seltatra.paymentgateway.model.VerifyUserRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RetroClientTest {
    /**
     * A fresh server is made for each test instance, and stopTheServer shuts it down after each
     * test so its port and threads are released.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopTheServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void asksForTheOtpAndLogsInWithTheModelsJson() throws Exception {
        Wallet.serve(server);
        // The base URL is the server's root, so an endpoint name given to a call becomes the
        // request path, as the /VerifyUser check confirms.
        RetroInterface api = RetroClient.getClientApp(server.url("/").toString()).create(RetroInterface.class);
        VerifyUserRequest verify = new VerifyUserRequest();
        AgentOtpRequest otpRequest = new AgentOtpRequest();
        otpRequest.setAgentCode("00959450000000");
        otpRequest.setRequestType("OTP");
        verify.setAgentOtpRequest(otpRequest);
        verify.setAppId(3);
        verify.setAppPackageName("com.example.shop");
        verify.setIsSendOtp(true);
        Login login = new Login();
        login.setMobileNumber("00959450000000");
        login.setMsid("414011234567890");
        login.setOstype("0");
        login.setOtp("123456");
        login.setSimid("8995011234567890123");
        verify.setLogin(login);
        verify.setOsVersion(35);
        SimCardInfoList sim = new SimCardInfoList();
        sim.setSlotValue("0");
        verify.setSimCardInfoList(Collections.singletonList(sim));
        // Each enqueued response answers exactly one request. It is queued before the call because
        // execute() blocks until a response arrives.
        server.enqueue(new MockResponse().setBody("{\"Code\":200,\"Msg\":\"Otp sent\"}"));

        // The first two arguments show up on the wire as the position header ("1") and the path
        // segment ("VerifyUser").
        JsonObject reply = api.getAgentRegOtpLoginPostData(1, "VerifyUser", verify).execute().body();

        RecordedRequest request = server.takeRequest();
        assertEquals("/VerifyUser", request.getPath());
        assertEquals("1", request.getHeader("position"));
        // Keys are looked up with capitalised names such as AgentOtpRequest and IsSendOtp, so the
        // test pins the serialised names, not the Java field names.
        JsonObject sent = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        assertEquals("00959450000000", sent.getAsJsonObject("AgentOtpRequest").get("AgentCode").getAsString());
        assertEquals(3, sent.get("AppId").getAsInt());
        assertEquals("com.example.shop", sent.get("AppPackageName").getAsString());
        assertEquals(true, sent.get("IsSendOtp").getAsBoolean());
        JsonObject sentLogin = sent.getAsJsonObject("Login");
        assertEquals("00959450000000", sentLogin.get("MobileNumber").getAsString());
        assertEquals("414011234567890", sentLogin.get("Msid").getAsString());
        assertEquals("0", sentLogin.get("Ostype").getAsString());
        assertEquals("123456", sentLogin.get("Otp").getAsString());
        assertEquals("8995011234567890123", sentLogin.get("Simid").getAsString());
        assertEquals(35, sent.get("OsVersion").getAsInt());
        assertEquals("0", sent.getAsJsonArray("SimCardInfoList").get(0).getAsJsonObject().get("SlotValue").getAsString());
        assertEquals("Otp sent", reply.get("Msg").getAsString());

        LoginModel profile = new LoginModel();
        profile.setMobileNumber("00959450000000");
        profile.setAppId(3);
        profile.setMsid("414011234567890");
        profile.setSimId("8995011234567890123");
        server.enqueue(new MockResponse().setBody("{\"Code\":200,\"Msg\":\"Logged in\"}"));

        // This call's body is read as plain text with string(), so the reply is compared whole,
        // byte for byte with what the server sent.
        String loggedIn = api.getLoginPostData("Login", profile).execute().body().string();

        // takeRequest() now returns the second request, the one this login call just sent.
        JsonObject sentProfile = new Gson().fromJson(server.takeRequest().getBody().readUtf8(), JsonObject.class);
        assertEquals("00959450000000", sentProfile.get("MobileNumber").getAsString());
        assertEquals(3, sentProfile.get("AppId").getAsInt());
        assertEquals("414011234567890", sentProfile.get("Msid").getAsString());
        assertEquals("8995011234567890123", sentProfile.get("SimId").getAsString());
        assertEquals("{\"Code\":200,\"Msg\":\"Logged in\"}", loggedIn);
    }
}
