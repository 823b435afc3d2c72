/*
 * Exercises MerchantSearch through the broadcasts it listens for. Each helper sends an intent to
 * the application and drains the main looper, so the registered receiver runs before the next
 * step. One test feeds Bluetooth discoveries and a Wi-Fi scan, ends discovery, and checks the
 * merchant list handed to the callback. The other checks that Bluetooth link events are written to
 * AppPreference. In both tests, registerReceiver is called before any broadcast is sent.
 */
package com.seltatra.paymentgateway.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.seltatra.paymentgateway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MerchantSearchTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Collects every list the callback hands over. The search test compares the whole contents
     * once discovery has finished.
     */
    private final List<HashMap<String, String>> found = new ArrayList<>();

    private void bluetoothDeviceFound(String address, String name, int rssi) {
        // The device is looked up by address on the default adapter, and the name set on its
        // shadow is what the receiver reads from the EXTRA_DEVICE extra.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one expected entry with the four keys the search fills in: Name, Phone, Type and
     * CCode.
     */
    private static HashMap<String, String> merchant(String name, String phone, String type, String code) {
        HashMap<String, String> merchant = new HashMap<>();
        merchant.put("Name", name);
        merchant.put("Phone", phone);
        merchant.put("Type", type);
        merchant.put("CCode", code);
        return merchant;
    }

    @Test
    public void findsTheMerchantsOfTheAskedTypeOverBluetoothAndWifi() {
        MerchantSearch search = new MerchantSearch(context, deviceList -> found.addAll(deviceList));
        search.clear();
        // clear() runs first so the search starts empty, and the receiver is registered before any
        // broadcast so every one below reaches it.
        search.registerReceiver();
        // Asks for type 0400, so a device whose name carries another type code, such as 0401 for
        // Shop C, is left out.
        search.getBluetoothDevice("0400", false);

        // the phone is encoded as each digit plus its position (A..J = 0..9, a..k = 10..20): AaJcEFGI is 09790001
        bluetoothDeviceFound("00:11:22:33:44:01", "Shop A\u03B20400\u03B3AaJcEFGI@95", -50);
        // A plain device name without the markers is ignored.
        bluetoothDeviceFound("00:11:22:33:44:02", "Headphones", -40);
        bluetoothDeviceFound("00:11:22:33:44:03", "Shop C\u03B20401\u03B3AaJcEFGJ@95", -60);
        // markers out of order: not a merchant, and no crash
        bluetoothDeviceFound("00:11:22:33:44:04", "Kiosk@95\u03B20400\u03B3AaJcEFGc", -50);
        // The Wi-Fi scan repeats Shop A, yet Shop A appears once in the result, so a merchant seen
        // over both radios is kept only once.
        ScanResult sameShop = new ScanResult();
        sameShop.SSID = "Shop A\u03B20400\u03B3AaJcEFGI@95";
        sameShop.level = -70;
        ScanResult cafe = new ScanResult();
        cafe.SSID = "Cafe B\u03B20400\u03B3AaJcEFGa@66";
        cafe.level = -80;
        ScanResult kiosk = new ScanResult();
        kiosk.SSID = "Kiosk@95\u03B20400\u03B3AaJcEFGc";
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(cafe, sameShop, kiosk));
        broadcast(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The callback list is checked only after discovery finishes, and both radios' findings
        // are in it by then.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        // Each name gains a distance label from string resources, and the country code is the part
        // after the last @.
        assertEquals(Arrays.asList(
                merchant("Shop A (" + context.getString(R.string.five_feat) + ")", "09790001", "0400", "95"),
                merchant("Cafe B (" + context.getString(R.string.fifteen_feat) + ")", "09790003", "0400", "66")),
                found);
    }

    @Test
    public void bluetoothLinksAreKeptInThePreferences() {
        new MerchantSearch(context, deviceList -> { }).registerReceiver();
        AppPreference prefs = AppPreference.getPrefsHelper(context);

        // ACL_CONNECTED sets isBLTConnected to true and ACL_DISCONNECTED sets it back to false.
        // The opposite defaults in the two getPref calls show the stored value is read, not the
        // default.
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED);
        assertTrue(prefs.getPref(prefs.isBLTConnected, false));
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        assertFalse(prefs.getPref(prefs.isBLTConnected, true));
    }
}
