/*
 * Checks the Utils readers of SIM, device and network facts against a Robolectric phone that each
 * test sets up. A TelephonyManager shadow answers getSubscriberId(int) from a static map.
 * insertSims fills that map, the per-slot SIM states and the active subscriptions for one or two
 * SIMs. The first test reads subscriber ids, SIM ids and the device id with READ_PHONE_STATE
 * granted and then denied. The second covers network type, phone type, connection type and the
 * Wi-Fi SSID.
 */
package com.seltatra.paymentgateway.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.seltatra.paymentgateway.Wallet.sim;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceFactsTest.PhoneWithSubscriberIds.class)
public class DeviceFactsTest {

    /**
     * Plays the phone's hidden getSubscriberId(int), which Utils reaches by reflection and
     * Robolectric's own TelephonyManager shadow does not answer.
     */
    @Implements(TelephonyManager.class)
    public static class PhoneWithSubscriberIds extends ShadowTelephonyManager {
        /**
         * The map is static, so it outlives each test instance. An id not in the map gives null.
         */
        static final Map<Integer, String> SUBSCRIBER_IDS = new HashMap<>();

        @Implementation
        protected String getSubscriberId(int subId) {
            return SUBSCRIBER_IDS.get(subId);
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();
    private final TelephonyManager phone = context.getSystemService(TelephonyManager.class);

    /**
     * With slot2Ready false, slot 1 is marked absent and only one subscription is active, but both
     * map entries stay. The empty answer for slot 1 therefore comes from the slot state or the
     * subscriptions, not from the map.
     */
    private void insertSims(boolean slot2Ready) {
        PhoneWithSubscriberIds.SUBSCRIBER_IDS.put(1, "414010000000001");
        PhoneWithSubscriberIds.SUBSCRIBER_IDS.put(2, "414050000000002");
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimState(1, slot2Ready ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(slot2Ready
                ? new SubscriptionInfo[]{sim(1, 0, "MPT", "8995010001"),
                sim(2, 1, "Ooredoo", "8995050002")}
                : new SubscriptionInfo[]{sim(1, 0, "MPT", "8995010001")});
    }

    @Test
    public void simIdsComeFromEachSlotWithThePermissionAndNotWithoutIt() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        insertSims(true);
        assertEquals("414010000000001", Utils.getSimSubcriderIds(context, 0));
        assertEquals("414050000000002", Utils.getSimSubcriderIds(context, 1));
        // getDualSimId_vali gives the SIM id each slot's subscription was built with, not the
        // subscriber id.
        assertEquals("8995010001", Utils.getDualSimId_vali(context, 0));
        assertEquals("8995050002", Utils.getDualSimId_vali(context, 1));

        insertSims(false);
        assertEquals("414010000000001", Utils.getSimSubcriderIds(context, 0));
        assertEquals("", Utils.getSimSubcriderIds(context, 1));

        shadowOf(context).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(phone).setDeviceSoftwareVersion("01");
        shadowOf(phone).setVoiceMailNumber("123");
        // Once the permission is denied, the subscriber id is null, while the version and
        // voicemail getters return an empty string even though the phone holds values.
        assertNull(Utils.getSimSubcriderIds(context, 0));
        assertEquals("", Utils.getDeviceSoftwareVersion(context));
        assertEquals("", Utils.getVoiceMailNumber(context));
        assertEquals("123456789", Utils.simSerialNumber(context));

        // a platform that refuses the device id to apps: the Wi-Fi MAC stands in
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The shadowed phone now refuses the device id even though the app permission is granted,
        // so getDeviceIMEI returns the address set on the Wi-Fi connection info below.
        shadowOf(phone).setReadPhoneStatePermission(false);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("a4:50:46:12:34:56");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        assertEquals("a4:50:46:12:34:56", Utils.getDeviceIMEI(context));
    }

    @Test
    public void networkAndPhoneFactsAreReadFromTheDevice() {
        shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // LTE is reported as 4G, and an unknown type as the word Unknown.
        assertEquals("4G", Utils.getNetworkType(context));
        shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
        assertEquals("Unknown", Utils.getNetworkType(context));
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertEquals("GSM", Utils.getPhoneType(context));

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A Wi-Fi entry that exists but is disconnected counts as mobile data, and so does having
        // no Wi-Fi entry at all. Only a connected Wi-Fi entry gives WIFI.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("NETWORK DATA", Utils.getConnectedNetworkType(context));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", Utils.getConnectedNetworkType(context));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null); // no Wi-Fi hardware
        assertEquals("NETWORK DATA", Utils.getConnectedNetworkType(context));

        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("CafeWifi");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        // The SSID comes back wrapped in double quotes, so anything comparing it with a plain name
        // has to allow for them.
        assertEquals("\"CafeWifi\"", Utils.getSSID(context));
    }
}
