/*
 * Sends a pay-to transaction to the payment service and turns the reply into either a success
 * callback or a toast. callPaymentApi shows a progress dialog, builds the request body with
 * getPaymentAPIData and enqueues the call asynchronously. The reply goes to
 * validatePaymentApiResponse, which checks the HTTP status and then, through
 * validatePaymentSucess, the result code inside the body. All UI work after the reply is skipped
 * when the activity is no longer running. On success the profile is saved to preferences and the
 * transaction results are passed to ICommunicator.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.GenericPaymentDto;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.Trans_ExternalReference;
import com.seltatra.paymentgateway.authenticate.model.Trans_GeoLocations;
import com.seltatra.paymentgateway.authenticate.model.Trans_Proximity;
import com.seltatra.paymentgateway.authenticate.model.Trans_SuccessTransaction;
import com.seltatra.paymentgateway.authenticate.model.Trans_Transactions;
import com.seltatra.paymentgateway.client.RetroClient;
import com.seltatra.paymentgateway.client.RetroInterface;
import com.seltatra.paymentgateway.utils.ApiModel;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentPresenter {
    private SeltaTraBuilder seltaTraBuilder;
    private LoginModel profile;
    private String password;
    private String secureToken;
    Activity activity;
    ICommunicator iCommunicator;

    /**
     * All inputs are stored exactly as given; secureToken and password are only read later, when
     * the request body is built.
     */
    public PaymentPresenter(Activity activity, SeltaTraBuilder seltaTraBuilder,
                            LoginModel profile, String password,
                            String securetoken, ICommunicator iCommunicator) {
        this.password = password;
        this.secureToken = securetoken;
        this.seltaTraBuilder = seltaTraBuilder;
        this.profile = profile;
        this.activity = activity;
        this.iCommunicator = iCommunicator;
    }

    public void callPaymentApi() {
        // The dialog opened here is closed only in the callbacks below, and only if the activity
        // is still running at that point.
        Utils.showProgressDialog(activity, "", false);
        RetroInterface iserviceProvider = RetroClient.getClientApp(ApiModel.getInstance().BASE_APP_URL)
                .create(RetroInterface.class);

        Call<GenericPaymentDto> call = iserviceProvider
                .getPayment(Constant.PAYMENT, getPaymentAPIData(secureToken));
        // enqueue returns at once and later delivers either onResponse or onFailure, so
        // callPaymentApi finishes before any result exists.
        call.enqueue(new Callback<GenericPaymentDto>() {
            @Override
            public void onResponse(@NonNull Call<GenericPaymentDto> call,
                                   @NonNull Response<GenericPaymentDto> response) {
                validatePaymentApiResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<GenericPaymentDto> call, @NonNull Throwable t) {
                // A transport failure, such as no connectivity, is reported with the generic
                // no_internet message.
                if (Utils.isRunning(activity)) {
                    Utils.hideProgressDialog();
                    Utils.showCustomToastMsg(activity, R.string.no_internet, false);
                }
            }
        });

    }

    private void validatePaymentApiResponse(Response<GenericPaymentDto> response) {
        if (Utils.isRunning(activity)) {
            Utils.hideProgressDialog();
            // Only HTTP 200 goes on to validation; any other status, including other 2xx codes,
            // shows the same message as a network failure.
            if (response.code() == 200) {
                try {
                    if (validatePaymentSucess(response)) {
                        // Both preferences are written before the communicator is notified, so a
                        // listener that reads them already sees the profile saved as JSON.
                        AppPreference.getPrefsHelper(activity).savePref("isAvailable", true);
                        AppPreference.getPrefsHelper(activity).savePref("savedData", new Gson().toJson(profile));
                        OKTransactionSuccessDetails transactionSuccessDetails = new OKTransactionSuccessDetails(response.body().getResults());
                        iCommunicator.onLoginCalled(transactionSuccessDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showCustomToastMsg(activity, R.string.no_internet, false);
                }
            } else {
                Utils.showCustomToastMsg(activity, R.string.no_internet, false);
            }
        }
    }

    /**
     * Returns true for any body code except 303, 400 and 926. For example, code 926 shows the
     * server message and returns false, while code 0 returns true.
     */
    private boolean validatePaymentSucess(Response<GenericPaymentDto> response) {

        // A null body or a null code throws inside this try block and ends as the generic message
        // and false.
        try {
            String resultCode = response.body().getCode();
            String resultDescription = response.body().getMessage();
            if (resultCode.equals("303")) {
                Utils.showCustomToastMsg(activity, resultDescription, false);
                return false;
            } else {
                if (resultCode.equals("400")) {
                    Utils.showCustomToastMsg(activity, "Something went wrong ..please try again later", false);
                    return false;
                } else if (resultCode.equals("926")) {
                    Utils.showCustomToastMsg(activity, resultDescription, false);
                    return false;
                } else
                   return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showCustomToastMsg(activity, "Something went wrong ..please try again later", false);
            return false;
        }

    }


    /**
     * Builds the request from the builder's amount, destination and comment parts, the profile's
     * mobile number, the stored password and the given token; the remaining fields are fixed
     * literals.
     */
    private Trans_SuccessTransaction getPaymentAPIData(String secureToken) {
        Trans_SuccessTransaction trans_successTransaction = new Trans_SuccessTransaction();
        trans_successTransaction.lTransactions = new Trans_Transactions();
        trans_successTransaction.lTransactions.setAmount(String.valueOf(seltaTraBuilder.getAmount()));
        trans_successTransaction.lTransactions.setLocalTransactionType("Payto");
        trans_successTransaction.lTransactions.setPassword(password);
        trans_successTransaction.lTransactions.setBalance("0000");
        trans_successTransaction.lTransactions.setDestination(seltaTraBuilder.getMobileNumber());
        trans_successTransaction.lTransactions.setMobileNumber(profile.getMobileNumber());
        trans_successTransaction.lTransactions.setMode(true);
        trans_successTransaction.lTransactions.setResultCode(0);
        trans_successTransaction.lTransactions.setResultDescription("ddd");
        trans_successTransaction.lTransactions.setTransactionID("");
        trans_successTransaction.lTransactions.setTransactionType("PAYTO");
        trans_successTransaction.lTransactions.setTransactionTime("121");
        // The comment joins three parts with single spaces, so fromRequest "shop" and comments
        // "order" give "Paymentgateway shop order".
        trans_successTransaction.lTransactions.setComments("Paymentgateway" + " " + seltaTraBuilder.getFromRequest() + " " + seltaTraBuilder.getComments());
        trans_successTransaction.lTransactions.setKickback("00");
        trans_successTransaction.lTransactions.setBonus("0");
        trans_successTransaction.lGeoLocation = new Trans_GeoLocations();
        // Concatenating with an empty string turns the cell id into text; latitude and longitude
        // are sent as fixed zero values.
        trans_successTransaction.lGeoLocation.setCellID(Utils.getCellId(activity) + "");
        trans_successTransaction.lGeoLocation.setLatitude("0.0");
        trans_successTransaction.lGeoLocation.setLongitude("0.0");
        trans_successTransaction.lTransactions.setSecureToken(secureToken);
        trans_successTransaction.lProximity = new Trans_Proximity();
        // Proximity and external reference are sent as newly constructed objects with no fields
        // set here.
        trans_successTransaction.lExternalReference = new Trans_ExternalReference();
        return trans_successTransaction;
    }

}
