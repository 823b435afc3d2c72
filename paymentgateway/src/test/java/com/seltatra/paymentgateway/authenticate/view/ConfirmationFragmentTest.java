/*
 * Drives ConfirmationFragment, the screen that confirms a wallet payment, inside a Robolectric
 * host against a MockWebServer. Before each test the fragment is built with a payment, a login
 * profile, a secure token and a password, and then added to the host. Tapping the confirmation
 * view posts the payment, and the reply is awaited on the main looper. The cases check the posted
 * JSON, the success callback and the stored preferences, the payment after process death, the
 * transaction model's serialization, and how refusals and server errors are toasted.
 */
package com.seltatra.paymentgateway.authenticate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltatra.paymentgateway.HostActivity;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.Wallet;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.Trans_SuccessTransaction;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationFragmentTest {
    /**
     * A successful PAYTO Estel reply; it is sent as the Results string inside the app server's
     * JSON.
     */
    private static final String PAID = "<estel><header><responsetype>PAYTO</responsetype></header>"
            + "<response><resultcode>0</resultcode><resultdescription>Transaction Successful</resultdescription>"
            + "<transid>8812</transid></response></estel>";

    private final MockWebServer server = new MockWebServer();
    private ActivityController<HostActivity> controller;
    private HostActivity host;
    private ConfirmationFragment fragment;
    private LoginModel profile;

    @Before
    public void showTheFragment() throws Exception {
        Wallet.serve(server);
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = Wallet.host(controller);
        // FromRequest and Comments together make up the transaction's Comments field, checked in
        // the first test.
        SeltaTraBuilder payment = new SeltaTraBuilder().setAmount("5000").setMobileNumber("00959790000000")
                .setFromRequest("MyShop").setComments("Order 42");
        profile = new LoginModel();
        profile.setMobileNumber("00959450000000");
        profile.setAppId(3);
        // token-1 and pass-1 are expected back as SecureToken and Password in the posted
        // transaction, and the host receives the result.
        fragment = ConfirmationFragment.newInstance(payment, profile, null, "token-1", "pass-1", host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void stopTheServer() throws Exception {
        server.shutdown();
    }

    /**
     * Queues the reply before the tap, because the tap sends the request straight away. It then
     * waits for the request and runs the main looper until the progress dialog is gone.
     */
    private RecordedRequest tapAndAwaitReply(MockResponse reply) throws Exception {
        server.enqueue(reply);
        fragment.getView().findViewById(R.id.confirmation).performClick();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        Wallet.idleUntil(() -> Utils.progressDialog == null);
        return request;
    }

    /**
     * Builds the app server's JSON with the Code, Msg and Results keys that GenericPaymentDto
     * reads.
     */
    private static MockResponse reply(String code, String msg, String results) {
        JsonObject body = new JsonObject();
        body.addProperty("Code", code);
        body.addProperty("Msg", msg);
        body.addProperty("Results", results);
        return new MockResponse().setBody(body.toString());
    }

    @Test
    public void payingPostsThePaymentAndHandsTheResultToTheHost() throws Exception {
        RecordedRequest request = tapAndAwaitReply(reply("200", "Success", PAID));

        assertEquals("/GenericPayment", request.getPath());
        JsonObject sent = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject transaction = sent.getAsJsonObject("lTransactions");
        assertEquals("5000", transaction.get("Amount").getAsString());
        assertEquals("00959790000000", transaction.get("Destination").getAsString());
        assertEquals("00959450000000", transaction.get("MobileNumber").getAsString());
        assertEquals("pass-1", transaction.get("Password").getAsString());
        assertEquals("token-1", transaction.get("SecureToken").getAsString());
        assertEquals("PAYTO", transaction.get("TransactionType").getAsString());
        // Comments joins a fixed prefix, the payment's FromRequest and its comments with single
        // spaces: MyShop and Order 42 give the expected string.
        assertEquals("Paymentgateway MyShop Order 42", transaction.get("Comments").getAsString());
        // The location part is sent too, here with CellID 0.
        assertEquals("0", sent.getAsJsonObject("lGeoLocation").get("CellID").getAsString());

        assertEquals(1, host.received.size());
        OKTransactionSuccessDetails details = (OKTransactionSuccessDetails) host.received.get(0);
        assertEquals("0", details.getResultcode());
        assertEquals("Transaction Successful", details.getDescripton());
        // A success also sets isAvailable and stores the login profile as JSON under savedData,
        // the key that BonusPointListTest seeds before showing its list.
        AppPreference prefs = AppPreference.getPrefsHelper(host);
        assertTrue(prefs.getPref("isAvailable", false));
        assertEquals(new Gson().toJson(profile), prefs.getPref("savedData", ""));
    }

    @Test
    public void aFragmentThatTheSystemRecreatesPaysWithTheDataItWasGiven() throws Exception {
        // the process is killed: the fragment's statics are gone, the saved state stays
        ConfirmationFragment.newInstance(null, null, null, null, null, null);
        // The saved state goes through a Parcel, so the amount, number, password and token checked
        // below can only come back from that state.
        host = Wallet.hostAfterProcessDeath(controller);
        fragment = (ConfirmationFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);

        RecordedRequest request = tapAndAwaitReply(reply("200", "Success", PAID));
        JsonObject transaction = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class)
                .getAsJsonObject("lTransactions");
        assertEquals("5000", transaction.get("Amount").getAsString());
        assertEquals("00959450000000", transaction.get("MobileNumber").getAsString());
        assertEquals("pass-1", transaction.get("Password").getAsString());
        assertEquals("token-1", transaction.get("SecureToken").getAsString());
        // Exactly one callback on the recreated host: this payment's result.
        assertEquals(1, host.received.size());
    }

    @Test
    public void aFilledTransactionSurvivesSerialization() throws Exception {
        // Building the model with null must work, and after a Java serialization round trip the
        // filled amount must come back unchanged.
        Trans_SuccessTransaction transaction = new Trans_SuccessTransaction(null);
        transaction.lTransactions.setAmount("5000");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(transaction);
        Trans_SuccessTransaction read = (Trans_SuccessTransaction) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("5000", read.lTransactions.getAmount());
    }

    @Test
    public void refusedPaymentsAndServerErrorsAreToastedAndNotHandedOn() throws Exception {
        // Codes 303 and 926 toast the server's Msg, and another code, such as 400, toasts a fixed
        // message in its place.
        tapAndAwaitReply(reply("303", "Insufficient balance", ""));
        assertEquals("Insufficient balance", Wallet.toastMessage());

        tapAndAwaitReply(reply("926", "Wrong password", ""));
        assertEquals("Wrong password", Wallet.toastMessage());

        tapAndAwaitReply(reply("400", "Bad request", ""));
        assertEquals("Something went wrong ..please try again later", Wallet.toastMessage());

        // An HTTP error toasts no_internet instead of any text from the reply.
        tapAndAwaitReply(new MockResponse().setResponseCode(500));
        assertEquals(host.getString(R.string.no_internet), Wallet.toastMessage());

        // After four failures nothing reached the host, and savedData was never written, since
        // only a successful payment stores the profile.
        assertTrue(host.received.isEmpty());
        assertEquals("", AppPreference.getPrefsHelper(host).getPref("savedData", ""));
    }
}
