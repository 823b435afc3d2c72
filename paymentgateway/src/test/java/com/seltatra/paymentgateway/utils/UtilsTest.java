/*
 * Covers the formatting, password, message, SMS and input helpers in Utils, plus a few in
 * BonusPointList and AmountValidation, inside a Robolectric activity. SmsStore backs the sms
 * authority with an in-memory SQLite table so getAllSms has rows to read. LegacyTextToast makes
 * Toast.makeText return a toast whose view is a layout with the message as its first child, and it
 * is installed only for the one test that names it. Each test checks fixed inputs against fixed
 * outputs, and the SMS test also checks the READ_SMS permission gate.
 */
package com.seltatra.paymentgateway.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatra.paymentgateway.HostActivity;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.Wallet;
import com.seltatra.paymentgateway.authenticate.model.Sms;
import com.seltatra.paymentgateway.authenticate.view.BonusPointList;
import com.seltatra.paymentgateway.customView.CustomEdittext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

    /** Stands in for the phone's message store: the sms table, queried as the phone's provider does. */
    public static class SmsStore extends ContentProvider {
        /**
         * Created in onCreate, which runs when Robolectric.setupContentProvider attaches the
         * provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each registration starts from the same
            // four rows.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, read INTEGER, type INTEGER, date INTEGER)");
            // Rows go in out of date order, and one row has type 2, so both the sort and the inbox
            // filter matter. Inbox rows by date descending are newest (300), middle (200), oldest
            // (100).
            db.execSQL("INSERT INTO sms (address, body, read, type, date) VALUES ('MPT', 'oldest', 1, 1, 100),"
                    + " ('OK', 'newest', 0, 1, 300), ('Shop', 'sent one', 1, 2, 400), ('Bank', 'middle', 1, 1, 200)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only a URI ending in inbox is limited to type 1. The caller's selection and args are
            // ignored, and the sort order is passed through, so the order the test sees is the one
            // Utils asks for.
            return db.query("sms", projection, "inbox".equals(uri.getLastPathSegment()) ? "type = 1" : null,
                    null, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void formatsAmountsAndNumbersBurmeseDigitsIncluded() {
        // Whole amounts get separators only, while a fractional amount is padded to two places, so
        // 1234.5 becomes 1,234.50. Burmese digits are converted before formatting.
        assertEquals("1,234,567", Utils.formatAmount("1234567", host).toString());
        assertEquals("1,234.50", Utils.formatAmount("1234.5", host).toString());
        assertEquals("1,234", Utils.formatAmount("\u1041\u1042\u1043\u1044", host).toString());
        assertEquals("1,000.5", Utils.convertBurmeseToEnglishNumber("\u1041,\u1040\u1040\u1040.\u1045"));
        // A string mixing a Burmese digit with a Western one comes back unchanged.
        assertEquals("\u10412", Utils.convertBurmeseToEnglishNumber("\u10412"));
        assertEquals("1,234,567", Utils.convertNumberStringThousand("1234567"));
        // Text that already has separators keeps them, decimals included.
        assertEquals("1,234.75", Utils.convertNumberStringThousand("1,234.75"));
        assertEquals("09", Utils.getMyanmarNumber().toString());

        // The last argument decides whether a colour span is added: 1 gives one
        // ForegroundColorSpan and 0 gives none. Text that is not a number comes back as it is,
        // without MMK.
        Spannable mmk = BonusPointList.getMMKString(40, "1234567", 1);
        assertEquals("1,234,567 MMK", mmk.toString());
        assertEquals(1, mmk.getSpans(0, mmk.length(), ForegroundColorSpan.class).length);
        assertEquals(0, BonusPointList.getMMKString(40, "1234567", 0).getSpans(0, 13, ForegroundColorSpan.class).length);
        assertEquals("points", BonusPointList.getMMKString(40, "points", 0).toString());
        assertEquals("1,234,567", BonusPointList.convertNumberStringThousand("1,234,567"));
        // conversion writes a double with exactly two decimals and no separators.
        assertEquals("1234.50", BonusPointList.conversion(1234.5));
    }

    @Test
    public void turnsADrawnPatternIntoAPassword() {
        // cells 0-0, 1-1, 2-2 are 1, 5, 9; 159 x 12 = 1908, whose last three digits 908 go between
        // the letters of 159 (B G b) and of 809 (I B b)
        assertEquals("B9IG0Bb8b", Utils.convertPatternIntoNumberPassword("0-0&1-1&2-2", "12"));
        // The overload taking a context gives the same password for the same pattern and number.
        assertEquals("B9IG0Bb8b", Utils.convertPatternIntoNumberPassword(host, "0-0&1-1&2-2", "12"));
        // A non-numeric second argument gives an empty password instead of an exception.
        assertEquals("", Utils.convertPatternIntoNumberPassword("0-0&1-1&2-2", "secret"));
        assertEquals("Jabc", Utils.getNewNumber("9999"));
    }

    /**
     * Plays the device's text toast for an app that targets API 28: a layout whose first child is the
     * message. Robolectric's own text toasts have no view.
     */
    @Implements(Toast.class)
    public static class LegacyTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // A toast built with new Toast and given a view through setView has a view to search,
            // so code that looks inside the toast's view finds the message.
            Toast toast = new Toast(context);
            LinearLayout layout = new LinearLayout(context);
            TextView message = new TextView(context);
            message.setText(text);
            layout.addView(message);
            toast.setView(layout);
            toast.setDuration(duration);
            return toast;
        }
    }

    @Test
    @Config(shadows = LegacyTextToast.class)
    public void showsMessagesWithTheirSignAndTheProgressDialog() {
        // true shows the heavy exclamation sign in alertText and false shows the warning sign.
        // Wallet.toastMessage reads back the message text.
        Utils.showCustomToastMsg(host, "Paid", true);
        assertEquals("Paid", Wallet.toastMessage());
        assertEquals("\u2757", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.alertText)).getText().toString());
        Utils.showCustomToastMsg(host, R.string.no_internet, false);
        assertEquals(host.getString(R.string.no_internet), Wallet.toastMessage());
        assertEquals("\u26A0", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.alertText)).getText().toString());
        Utils.showToast(host, R.string.not_allow, null, false, true);
        assertEquals(host.getString(R.string.not_allow), Wallet.toastMessage());
        Utils.showToast(host, 0, "Try later", true, false);
        assertEquals("Try later", Wallet.toastMessage());

        // A null submit view and null listener are enough for showToast. Under the legacy shadow
        // its message is the layout's first child, and getTextSize reports 20.
        new AmountValidation(new CustomEdittext(host), host, null, null).showToast("Too much");
        TextView message = (TextView) ((LinearLayout) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals("Too much", message.getText().toString());
        assertEquals(20, message.getTextSize(), 0);

        // Utils keeps the dialog it shows, which is why hideProgressDialog needs no reference to
        // close it.
        Utils.showProgressDialog(host, "", false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Utils.hideProgressDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAmountToastShowsWhereATextToastHasNoView() {
        // Without LegacyTextToast a toast made from text has no view, yet showToast still delivers
        // the message text.
        new AmountValidation(new CustomEdittext(host), host, null, null).showToast("Too much");
        assertEquals("Too much", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readsTheNewestInboxMessagesOnlyWithThePermission() {
        Robolectric.setupContentProvider(SmsStore.class, "sms");
        // Without READ_SMS the result is an empty list, not null, even though the provider is
        // registered.
        assertTrue(Utils.getAllSms(host, 2).isEmpty());

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // The limit 2 keeps the two newest inbox rows. The sent row is newer than all of them but
        // is excluded by the inbox filter.
        List<Sms> messages = Utils.getAllSms(host, 2);

        assertEquals(2, messages.size());
        assertEquals("OK", messages.get(0).getAddress());
        assertEquals("newest", messages.get(0).getMsg());
        assertEquals("0", messages.get(0).getReadState());
        assertEquals("inbox", messages.get(0).getFolderName());
        assertEquals("middle", messages.get(1).getMsg());
    }

    @Test
    public void limitsTextFieldsAndReadsAssets() {
        EditText field = new EditText(host);
        // The length filter truncates rather than rejects, so eight letters become the first five.
        Utils.setMaxLength(field, 5);
        field.setText("abcdefgh");
        assertEquals("abcde", field.getText().toString());
        // Text containing any of these signs is rejected whole, leaving the field empty rather
        // than just dropping the sign.
        for (char sign : "/%#&\\;<>?[]\"^_|~@-".toCharArray()) {
            field.setText("ab" + sign);
            assertEquals("", field.getText().toString());
        }

        assertTrue(Utils.readTextFileFromAssets(host, "country_codes.txt").startsWith("Myanmar,95,"));
        // A missing asset surfaces as a RuntimeException wrapping the IOException, so callers
        // handle no checked exception.
        assertTrue(assertThrows(RuntimeException.class,
                () -> Utils.readTextFileFromAssets(host, "missing.txt")).getCause() instanceof IOException);
    }
}
