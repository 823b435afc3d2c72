/*
 * Finds nearby merchants by scanning Bluetooth devices and Wi-Fi networks whose names follow the
 * β/γ/@ pattern, turning each match into a map of display name, phone, country code and type.
 * Callers register the receiver, then call getBluetoothDevice, which starts a Wi-Fi scan and a
 * fresh Bluetooth discovery. Broadcasts come back to the one receiver, which parses matching names
 * and appends new merchants to the static deviceList, deduplicated by phone. When discovery
 * finishes, the list is split by the requested type and the matching part is handed to the
 * listener, if one was given. The same receiver also records Bluetooth link connect and disconnect
 * state in preferences, and unRegisterReceiver removes it.
 */
package com.seltatra.paymentgateway.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.seltatra.paymentgateway.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantSearch {

    /**
     * Shared by every instance because it is static; it keeps growing across searches until
     * clear() is called, and holds at most one entry per phone.
     */
    public final static ArrayList<HashMap<String, String>> deviceList = new ArrayList<HashMap<String, String>>();
    /**
     * Rebuilt at each discovery finish with the entries whose Type matches deviceType; this is the
     * list passed to the listener.
     */
    private final ArrayList<HashMap<String, String>> deviceListTemp = new ArrayList<HashMap<String, String>>();
    /**
     * Receives the entries whose Type does not match deviceType during the same split.
     */
    private final ArrayList<HashMap<String, String>> deviceListMore = new ArrayList<HashMap<String, String>>();
    /**
     * One receiver serves all five actions registered in registerReceiver, dispatching on the
     * intent action.
     */
    private final BroadcastReceiver actionFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action are skipped, since a switch on a null String would throw.
            String action = intent.getAction();
            if (action != null)
                switch (action) {
                    // Fired once a discovery round ends; by then that round's ACTION_FOUND
                    // broadcasts have added to deviceList, so the split below sees them.
                    case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                        Log.i("Bluetooth: ", Constant.lBlue.size() + "");
                        showDeviceList(deviceList);
                        if (apiListener != null)
                            apiListener.responseBluetoothApiListener(deviceListTemp);
                        break;
                    case BluetoothDevice.ACTION_FOUND:
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Short.MIN_VALUE is the fallback when no RSSI is supplied, which later
                        // lands in the not_stable distance bucket.
                        int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                        Log.d("Device Name", device.getName() + "");
                        String name = device.getName();

                        // Merchant devices are named "<name>β<type>γ<encoded phone>@<country code>"
                        if (name != null && name.contains("β") && name.contains("γ") && name.contains("@") && name.indexOf("γ") < name.indexOf("@")) {
                            // The γ-before-@ check above keeps this substring range valid; the
                            // phone part is then decoded and the text after @ taken as the country
                            // code.
                            int gammaIndex = name.indexOf('γ');
                            int atIndex = name.indexOf('@');
                            String phone = name.substring(gammaIndex + 1, atIndex);
                            phone = getOldNumber(phone);
                            String CCode = name.substring(atIndex + 1);
                            findMerchantDetails(name, phone, CCode, rssi);
                            // Constant.lBlue keeps each decoded phone once, and its size is what
                            // the discovery-finished log reports.
                            if (!Constant.lBlue.contains(phone))
                                Constant.lBlue.add(phone);

                        }
                        break;
                    // Wi-Fi results are parsed like Bluetooth names, but the SSID must be longer
                    // than 15 characters and the access point's level serves as the RSSI.
                    case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                        // Any failure while reading or parsing results is swallowed, so one bad
                        // broadcast leaves the lists as they stood up to that point.
                        try {
                            if (wifi.getScanResults() != null && wifi.getScanResults().size() > 0) {
                                List<ScanResult> mWifiList = wifi.getScanResults();
                                // All raw results are appended to Constant.mWifiResult on each
                                // broadcast.
                                Constant.mWifiResult.addAll(mWifiList);
                                // Walks from the last result to the first; since
                                // findMerchantDetails keeps the first entry per phone, the
                                // later-listed network wins when two SSIDs carry the same phone.
                                for (int i = mWifiList.size() - 1; i >= 0; i--) {
                                    boolean merchantSSID = false;

                                    String mSSID = mWifiList.get(i).SSID;
                                    int rssi_neg = mWifiList.get(i).level;

                                    // Each SSID is recorded once in Constant.lwifi, whether or not
                                    // it names a merchant.
                                    if (!Constant.lwifi.contains(mSSID)) Constant.lwifi.add(mSSID);

                                    if (mSSID != null && mSSID.length() > 15 && mSSID.contains("β") && mSSID.contains("γ") && mSSID.contains("@") && mSSID.indexOf("γ") < mSSID.indexOf("@")) {
                                        merchantSSID = true;
                                    }

                                    if (merchantSSID) {
                                        int gammaIndex = mSSID.indexOf('γ');
                                        int atIndex = mSSID.indexOf("@");
                                        String no_Pay = mSSID.substring(gammaIndex + 1, atIndex);
                                        no_Pay = getOldNumber(no_Pay);
                                        String cCode = mSSID.substring(atIndex + 1);
                                        findMerchantDetails(mSSID, no_Pay, cCode, rssi_neg);
                                    }
                                }


                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        // Link connect and disconnect only toggle the isBLTConnected preference;
                        // they do not touch the merchant lists.
                        AppPreference.getPrefsHelper(mContext).savePref(AppPreference.getPrefsHelper(mContext).isBLTConnected, true);
                        Log.d("BLT", "getIsBLTConnected_Action:" + AppPreference.getPrefsHelper(mContext).getPref(AppPreference.getPrefsHelper(mContext).isBLTConnected, false));
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        AppPreference.getPrefsHelper(mContext).savePref(AppPreference.getPrefsHelper(mContext).isBLTConnected, false);
                        Log.d("BLT", "getIsBLTConnected_action" + AppPreference.getPrefsHelper(mContext).getPref(AppPreference.getPrefsHelper(mContext).isBLTConnected, false));
                        break;
                }
        }
    };
    private final WifiManager wifi;
    private final Context mContext;
    private BluetoothAdapter bluetoothAdapter;
    private String deviceType;
    private BluetoothApiListener apiListener;

    /**
     * With a listener, each finished discovery delivers the matching merchants; the second
     * constructor leaves apiListener null, so results are only read from deviceList.
     */
    public MerchantSearch(Context mContext, BluetoothApiListener apiReq) {
        this.mContext = mContext;
        wifi = (WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.apiListener = apiReq;
    }

    public MerchantSearch(Context mContext) {
        this.mContext = mContext;
        wifi = (WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Empties the static list shared by all instances, so later lookups by phone start fresh.
     */
    public void clear() {
        deviceList.clear();
    }

    /**
     * Starts a search; deviceType is stored right after, which is still before the asynchronous
     * discovery-finished broadcast reads it in showDeviceList.
     */
    @SuppressLint("MissingPermission")
    public void getBluetoothDevice(String type, boolean referesh) {
        searchBluetooth();

        this.deviceType = type;
    }

    @SuppressLint("MissingPermission")
    private void searchBluetooth() {
        // Discovery needs the adapter on, so a disabled adapter is enabled first.
        if (!bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable();

        getWifiDeviceList();

        // An ongoing discovery is cancelled and restarted so a new round begins and ends with its
        // own discovery-finished broadcast.
        if (!bluetoothAdapter.isDiscovering())
            bluetoothAdapter.startDiscovery();
        else {
            bluetoothAdapter.cancelDiscovery();
            bluetoothAdapter.startDiscovery();
        }
    }

    private void showDeviceList(
            ArrayList<HashMap<String, String>> deviceList) {
        // Without a requested type, neither working list is rebuilt, so the listener receives
        // deviceListTemp as it last stood.
        if (deviceType != null) {
            deviceListTemp.clear();
            deviceListMore.clear();

            switch (deviceType) {
                // Types 00, 01 and 02 match by prefix, e.g. requesting 01 keeps an entry with Type
                // 0105; the other listed codes need an exact match.
                case "00":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").startsWith("00"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "01":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").startsWith("01"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "02":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").startsWith("02"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "0400":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("0400"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "0401":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("0401"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "0402":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("0402"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "1209":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("1209"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "1218":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("1218"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "1227":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("1227"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "2000":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("2000"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                case "2111":
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).get("Type").equals("2111"))
                            deviceListTemp.add(deviceList.get(i));
                        else
                            deviceListMore.add(deviceList.get(i));
                    }
                    break;
                // An unlisted type keeps every merchant in deviceListTemp and leaves
                // deviceListMore empty.
                default:
                    deviceListTemp.addAll(deviceList);
                    break;
            }
        }
        Log.i("Device List", deviceList.size() + "");
    }

    private void findMerchantDetails(String deviceName, String phone, String cCode, int rssi) {
        // Any parsing error, such as β appearing after γ, is swallowed and adds nothing.
        try {
            Boolean isExists = false;
            String distance = "";
            // Bucketed by signal strength: e.g. rssi -60 fails > -55 but passes > -75, giving
            // ten_feet; -85 and below, including the Short.MIN_VALUE default, give not_stable.
            if (rssi > -55)
                distance = mContext.getString(R.string.five_feat);
            else if (rssi > -75)
                distance = mContext.getString(R.string.ten_feet);
            else if (rssi > -85)
                distance = mContext.getString(R.string.fifteen_feat);
            else
                distance = mContext.getString(R.string.not_stable);

            // For a name starting Shopβ01γ with rssi -50, Name becomes Shop followed by the
            // five_feat text in parentheses, and Type becomes 01.
            String displayName = deviceName.substring(0, deviceName.indexOf("β")) + " (" + distance + ")";
            String TYPE = deviceName.substring(deviceName.indexOf("β") + 1, deviceName.indexOf("γ"));

            HashMap<String, String> merchant = new HashMap<>();
            merchant.put("Name", displayName);
            merchant.put("Phone", phone);
            merchant.put("CCode", cCode);
            merchant.put("Type", TYPE);

            // Only the first entry seen for a phone is kept; later sightings, even with a stronger
            // signal, do not update its name or distance.
            for (int j = 0; j < MerchantSearch.deviceList.size(); j++) {
                if (MerchantSearch.deviceList.get(j).get("Phone").equals(phone))
                    isExists = true;
            }

            if (!isExists)
                MerchantSearch.deviceList.add(merchant);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only requests a scan; results arrive later through SCAN_RESULTS_AVAILABLE_ACTION in the
     * receiver, and a failure to start is ignored.
     */
    public void getWifiDeviceList() {

        try {
            wifi.startScan();
        } catch (Exception ignored) {
        }
    }

    /**
     * Must be called before searching, or found devices, finished discovery and scan results never
     * reach the receiver; each action gets its own filter, and failures are swallowed.
     */
    public void registerReceiver() {
        try {
            mContext.registerReceiver(actionFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            mContext.registerReceiver(actionFoundReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            mContext.registerReceiver(actionFoundReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            mContext.registerReceiver(actionFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
            mContext.registerReceiver(actionFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        } catch (Exception ignored) {

        }
    }

    /**
     * A single unregister removes the receiver for all five filters; IllegalArgumentException,
     * thrown when it was not registered, is ignored.
     */
    public void unRegisterReceiver() {
        try {
            if (actionFoundReceiver != null)
                mContext.unregisterReceiver(actionFoundReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    // Decodes the phone number hidden in a merchant device name: each letter stands for a value offset by its position
    private String getOldNumber(String stNumber) {

        String mOld = "", tMob = "";

        int len = stNumber.length();

        // Each character's value is appended as decimal text, so the output can be longer than the
        // input: e.g. Bb gives 1 at position 0 and 11-1=10 at position 1, yielding 110.
        for (int i = 0; i < len; i++) {
            char tempChar = stNumber.charAt(i);
            // Reset on each pass so a character outside the cases below contributes nothing.
            mOld = "";
            System.out.println("temp : " + tempChar);

            // Offsets subtract the position, so a letter can yield a negative value, e.g. A at
            // index 2 appends -2.
            switch (tempChar) {
                case 'A':
                    mOld = (0 - i) + "";
                    break;
                case 'a':
                    mOld = (10 - i) + "";
                    break;
                case 'B':
                    mOld = (1 - i) + "";
                    break;
                case 'b':
                    mOld = (11 - i) + "";
                    break;
                case 'C':
                    mOld = (2 - i) + "";
                    break;
                case 'c':
                    mOld = (12 - i) + "";
                    break;
                case 'D':
                    mOld = (3 - i) + "";
                    break;
                case 'd':
                    mOld = (13 - i) + "";
                    break;
                case 'E':
                    mOld = (4 - i) + "";
                    break;
                case 'e':
                    mOld = (14 - i) + "";
                    break;
                case 'F':
                    mOld = (5 - i) + "";
                    break;
                case 'f':
                    mOld = (15 - i) + "";
                    break;
                case 'G':
                    mOld = (6 - i) + "";
                    break;
                case 'g':
                    mOld = (16 - i) + "";
                    break;
                case 'H':
                    mOld = (7 - i) + "";
                    break;
                case 'h':
                    mOld = (17 - i) + "";
                    break;
                case 'I':
                    mOld = (8 - i) + "";
                    break;
                case 'i':
                    mOld = (18 - i) + "";
                    break;
                case 'J':
                    mOld = (9 - i) + "";
                    break;
                case 'j':
                    mOld = (19 - i) + "";
                    break;
                case 'k':
                    mOld = (20 - i) + "";
                    break;
            }

            tMob += mOld;
        }

        return tMob;
    }

    /**
     * Receives deviceListTemp after each finished discovery, that is, the merchants matching the
     * requested type.
     */
    public interface BluetoothApiListener {
        void responseBluetoothApiListener(ArrayList<HashMap<String, String>> deviceList);
    }
}
