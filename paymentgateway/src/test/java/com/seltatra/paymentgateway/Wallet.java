package com.seltatra.paymentgateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.SubscriptionInfo;
import android.widget.TextView;

import com.seltatra.paymentgateway.utils.ApiModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The test's side of the library's world: the host activity, the wallet's servers
 * (one MockWebServer on 127.0.0.1 for both base URLs) and the main looper.
 */
public final class Wallet {

    private Wallet() {
    }

    /** Points ApiModel's app server and XML server at the given server. */
    public static MockWebServer serve(MockWebServer server) throws Exception {
        // Port 0 takes any free port. Both base URLs point here, so every request of a test shares
        // one reply queue, consumed in order.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApiModel.getInstance().BASE_APP_URL = server.url("/").toString();
        // Because of the "/request" suffix, XML requests arrive with paths such as
        // "/request;requesttype=LOYALTYVIEW;...".
        ApiModel.getInstance().BASE_URL = server.url("/request").toString();
        return server;
    }

    /** A started host, whose task is among the running ones, as on a device (Utils.isRunning). */
    public static HostActivity host() {
        return host(Robolectric.buildActivity(HostActivity.class).setup());
    }

    /** The controller's host, started as above: also for a host that the system recreated. */
    public static HostActivity host(ActivityController<HostActivity> controller) {
        HostActivity host = controller.get();
        // Utils.isRunning looks at the running tasks. This list holds one task, whose base
        // activity is this host.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(host, HostActivity.class);
        shadowOf((ActivityManager) host.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        return host;
    }

    /** The host that the system brings back after it killed the process: the saved state went through a Parcel. */
    public static HostActivity hostAfterProcessDeath(ActivityController<HostActivity> controller) {
        Bundle state = new Bundle();
        // Mirrors the platform order: the state is saved after stop and before destroy.
        controller.pause().stop().saveInstanceState(state).destroy();
        Parcel parcel = Parcel.obtain();
        // The Parcel round trip keeps only what a real process death keeps. Without
        // setDataPosition(0), the read would start past the written data.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return host(Robolectric.buildActivity(HostActivity.class).setup(restored));
    }

    /** Runs the main looper until the condition holds: the server's reply reaches the callbacks there. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Runs at most 500 rounds of 10 ms, about 5 s. It never throws on timeout, so the test's
        // own assertions report a condition that never held.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the OkHttp thread time to post its reply to the main looper.
            Thread.sleep(10);
        }
        // A last idle runs whatever the final round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A SIM in a slot of the phone, as SubscriptionManager lists it. */
    public static SubscriptionInfo sim(int id, int slot, String carrier, String iccId) {
        return ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot)
                .setCarrierName(carrier).setIccId(iccId).buildSubscriptionInfo();
    }

    /** The message of the library's latest custom toast. */
    public static String toastMessage() {
        // Throws if no toast was shown yet, or if the toast lacks the alertMsg view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.alertMsg)).getText().toString();
    }
}
