/*
 * Drives BonusPointList, the screen where a wallet user transfers loyalty points to a merchant,
 * inside a Robolectric host against one MockWebServer. Each case saves a login profile to
 * preferences, adds the fragment with a payment and a secure token, and answers its LOYALTYVIEW
 * request. It then reads the rendered rows, or taps a row, fills in the spend dialog and answers
 * the transfer POST. Each reply is enqueued before the action that fires its request. Results are
 * judged by the recorded requests, the latest custom toast and what HostActivity received.
 */
package com.seltatra.paymentgateway.authenticate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltatra.paymentgateway.HostActivity;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.Wallet;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BonusPointListTest {
    /**
     * Started before each test and shut down after it, so every test begins with an empty queue;
     * one test may still call show several times against it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept so that the recreation test can put this same host through the process-death cycle.
     */
    private ActivityController<HostActivity> controller;
    private HostActivity host;
    private View list;

    @Before
    public void startTheServer() throws Exception {
        Wallet.serve(server);
    }

    @After
    public void stopTheServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a LOYALTYVIEW Estel reply whose ids, names and points are pipe-separated lists
     * aligned by position. The expiry list comes from replacing every number in points with one
     * date, so it always has as many entries as points. For example, "500|1200|1000" gives three
     * equal dates, and empty points give an empty expiry.
     */
    private static String loyaltyView(String code, String description, String ids, String names, String points) {
        return "<estel><header><responsetype>LOYALTYVIEW</responsetype></header><response>"
                + "<agentcode>00959450000000</agentcode><resultcode>" + code + "</resultcode>"
                + "<resultdescription>" + description + "</resultdescription><merchantid>" + ids + "</merchantid>"
                + "<merchant>" + names + "</merchant><loyaltypoints>" + points + "</loyaltypoints>"
                + "<expirydate>" + points.replaceAll("[0-9]+", "2027-01-31") + "</expirydate></response></estel>";
    }

    /** Shows the list, as the host does, once a payment has saved the profile; returns the LOYALTYVIEW request. */
    private RecordedRequest show(MockResponse reply) throws Exception {
        // A fresh host per call, so repeated calls within one test never share a fragment, a
        // received list or a finishing state.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = Wallet.host(controller);
        LoginModel profile = new LoginModel();
        profile.setMobileNumber("00959450000000");
        profile.setAppId(3);
        profile.setMsid("414011234567890");
        profile.setSimId("8995011234567890123");
        // The profile reaches the fragment only through the savedData preference, as JSON, so it
        // must be stored before the fragment is added. Its fields reappear in the transfer's
        // LoginInfo.
        AppPreference.getPrefsHelper(host).savePref("savedData", new Gson().toJson(profile));
        SeltaTraBuilder payment = new SeltaTraBuilder().setAmount("1000").setMobileNumber("00959790000000")
                .setPaymentGatewayType(true);
        // Queued before the add, because commitNow shows the fragment at once and it sends
        // LOYALTYVIEW straight away.
        server.enqueue(reply);
        BonusPointList fragment = BonusPointList.newInstance(payment, "token-1", host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits on the server thread for the request. The main looper then runs until
        // Utils.progressDialog is null, which the test takes as the sign that the reply was
        // handled.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        Wallet.idleUntil(() -> Utils.progressDialog == null);
        list = fragment.getView();
        return request;
    }

    private void showTwoMerchants() throws Exception {
        // M02 appears twice, with 500 and 1000 points, and M01 once, with 1200, so the list should
        // hold two rows: Shop A with 1200 and Shop B with 1500.
        show(new MockResponse().setBody(loyaltyView("0", "Success", "M02|M01|M02", "Shop B|Shop A|Shop B", "500|1200|1000")));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.recyclerView);
    }

    /** Taps the merchant's row, sets the points and taps OK; returns the transfer request, or null. */
    private RecordedRequest spend(int row, String points, MockResponse reply) throws Exception {
        // Tapping a row opens the spend dialog, which is then picked up as Robolectric's latest
        // dialog.
        rows().getChildAt(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.bonus_points)).setText(points);
        // A null reply means no request is expected: the wait drops to 200 ms and takeRequest
        // returns null.
        if (reply != null) server.enqueue(reply);
        dialog.findViewById(R.id.tv_ok).performClick();
        RecordedRequest request = server.takeRequest(reply == null ? 200 : 10000, TimeUnit.MILLISECONDS);
        Wallet.idleUntil(() -> Utils.progressDialog == null);
        return request;
    }

    /**
     * Builds the app server's JSON for a transfer. The code argument is the top-level Code and
     * resultcode is the one inside the Estel Results, so a test can refuse at either level.
     */
    private static MockResponse transferReply(String code, String resultcode, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("Code", code);
        body.addProperty("Msg", "Done");
        body.addProperty("Results", "<estel><header><responsetype>LOYALTYPOINTTRF</responsetype></header><response>"
                + "<resultcode>" + resultcode + "</resultcode><resultdescription>" + description
                + "</resultdescription></response></estel>");
        return new MockResponse().setBody(body.toString());
    }

    @Test
    public void listsTheMerchantsPointsSummedPerMerchant() throws Exception {
        RecordedRequest request = show(new MockResponse().setBody(
                loyaltyView("0", "Success", "M02|M01|M02", "Shop B|Shop A|Shop B", "500|1200|1000")));

        String path = request.getPath();
        // LOYALTYVIEW goes to the XML server as semicolon-separated key=value pairs appended to
        // the /request path, carrying the saved profile's number and the token given to
        // newInstance.
        assertTrue(path, path.startsWith("/request;requesttype=LOYALTYVIEW;"));
        assertTrue(path, path.contains(";agentcode=00959450000000"));
        assertTrue(path, path.contains(";securetoken=token-1"));
        assertTrue(path, path.contains(";clienttype=GPRS"));
        assertTrue(path, path.contains(";vendorcode=IPAY"));

        // Rows are merged per merchant id, and Shop A comes first although M02 was listed first.
        // M02's 500 + 1000 gives 1500, shown with a grouping comma and one decimal as 1,500.0.
        assertEquals(2, rows().getChildCount());
        assertEquals("Shop A", text(rows().getChildAt(0), R.id.bonus_row_merchant_name));
        assertEquals("1,200.0", text(rows().getChildAt(0), R.id.bonus_row_merchant_point));
        assertEquals("Shop B", text(rows().getChildAt(1), R.id.bonus_row_merchant_name));
        assertEquals("1,500.0", text(rows().getChildAt(1), R.id.bonus_row_merchant_point));
        assertEquals(View.GONE, list.findViewById(R.id.no_records).getVisibility());
    }

    @Test
    public void emptyListsRefusalsAndServerErrors() throws Exception {
        // A successful reply with empty lists shows the no-records view in place of the list.
        show(new MockResponse().setBody(loyaltyView("0", "Success", "", "", "")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_records).getVisibility());
        assertEquals(View.GONE, rows().getVisibility());

        // Result codes 929 and 930 toast the server's own description. Any other code, such as 17,
        // toasts the generic message and shows the no-records view.
        show(new MockResponse().setBody(loyaltyView("929", "Session expired", "", "", "")));
        assertEquals("Session expired", Wallet.toastMessage());

        show(new MockResponse().setBody(loyaltyView("930", "Agent blocked", "", "", "")));
        assertEquals("Agent blocked", Wallet.toastMessage());

        show(new MockResponse().setBody(loyaltyView("17", "Unknown", "", "", "")));
        assertEquals(host.getString(R.string.oops_something_went_wrong), Wallet.toastMessage());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_records).getVisibility());

        // An HTTP 500 makes the fragment report its own name through onFailure and finish the
        // host. get(0) is reliable here because this show built a new host.
        show(new MockResponse().setResponseCode(500));
        assertEquals("BonusPointList", host.received.get(0));
        assertTrue(host.isFinishing());
    }

    @Test
    public void spendingPointsPostsTheTransferAndHandsTheResultToTheHost() throws Exception {
        showTwoMerchants();
        // The dialog is opened and dismissed only to check its title and prefilled points; spend
        // opens it again.
        rows().getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Shop B", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1000", ((TextView) dialog.findViewById(R.id.bonus_points)).getText().toString());
        dialog.dismiss();

        // 1500 equals Shop B's summed points, so it passes the balance check that 1201 fails for
        // Shop A's 1200 in the last test.
        RecordedRequest request = spend(1, "1500", transferReply("200", "0", "Transferred"));

        // The transfer goes to the app server as a JSON POST, with the transfer in EpTransferDto
        // and the saved profile in LoginInfo.
        assertEquals("/EarnypointTransfer", request.getPath());
        JsonObject sent = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject transfer = sent.getAsJsonObject("EpTransferDto");
        assertEquals("00959450000000", transfer.get("Agentcode").getAsString());
        assertEquals("00959790000000", transfer.get("Destination").getAsString());
        assertEquals(1500.0, transfer.get("Points").getAsDouble(), 0);
        assertEquals("token-1", transfer.get("Securetoken").getAsString());
        assertEquals("Shop B", transfer.get("Shopname").getAsString());
        // MerchantNumber is the id behind the tapped row: M02 for Shop B.
        assertEquals("M02", transfer.get("MerchantNumber").getAsString());
        assertTrue(transfer.get("IsPaymentGateway").getAsBoolean());
        JsonObject login = sent.getAsJsonObject("LoginInfo");
        assertEquals("00959450000000", login.get("MobileNumber").getAsString());
        assertEquals("414011234567890", login.get("Msid").getAsString());
        assertEquals("8995011234567890123", login.get("Simid").getAsString());
        assertEquals(3, login.get("AppId").getAsInt());

        // Code 200 with resultcode 0 reaches onSuccess as details parsed from the Results string,
        // and the host is then finished.
        OKTransactionSuccessDetails details = (OKTransactionSuccessDetails) host.received.get(0);
        assertEquals("0", details.getResultcode());
        assertEquals("Transferred", details.getDescripton());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aListThatTheSystemRecreatesSpendsWithTheDataItWasGiven() throws Exception {
        showTwoMerchants();
        // The recreated fragment sends LOYALTYVIEW as soon as it is restored, so its reply is
        // queued before the process-death cycle.
        server.enqueue(new MockResponse().setBody(loyaltyView("0", "Success", "M01", "Shop A", "1200")));
        host = Wallet.hostAfterProcessDeath(controller);
        // The recreated fragment still sends token-1, although this fragment is a new object
        // restored from a state that went through a Parcel.
        String path = server.takeRequest(10, TimeUnit.SECONDS).getPath();
        assertTrue(path, path.contains(";securetoken=token-1"));
        Wallet.idleUntil(() -> Utils.progressDialog == null);
        // Looked up again, because recreation put a new fragment instance into the same container.
        list = host.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();

        JsonObject transfer = new Gson().fromJson(spend(0, "100", transferReply("200", "0", "Transferred"))
                .getBody().readUtf8(), JsonObject.class).getAsJsonObject("EpTransferDto");
        // The destination and token of the earlier payment survive, so the transfer goes where the
        // original payment said.
        assertEquals("00959790000000", transfer.get("Destination").getAsString());
        assertEquals("token-1", transfer.get("Securetoken").getAsString());
        // Exactly one callback reached the recreated host: this transfer's result.
        assertEquals(1, host.received.size());
    }

    @Test
    public void refusedTransfersAreToastedAndTooManyPointsAreNotPosted() throws Exception {
        showTwoMerchants();

        // Code 200 with a non-zero resultcode toasts the Estel description, and a non-200 code
        // toasts not_allow. Neither one calls the host.
        spend(0, "100", transferReply("200", "303", "Limit reached"));
        assertEquals("Limit reached", Wallet.toastMessage());

        spend(0, "100", transferReply("300", "", ""));
        assertEquals(host.getString(R.string.not_allow), Wallet.toastMessage());

        // 1201 is one point more than Shop A's 1200, so the fragment toasts you_dont_have and
        // sends nothing, and spend gets null after its short wait.
        assertEquals(null, spend(0, "1201", null));
        assertEquals(host.getString(R.string.you_dont_have), Wallet.toastMessage());
        // None of the three refused spends reached any of the host's callbacks.
        assertTrue(host.received.isEmpty());
    }
}
