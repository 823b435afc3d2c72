/*
 * Shows a user's loyalty bonus points grouped by merchant and lets the user spend them as a
 * payment. Once the view exists, it reads the saved login profile and requests the point list with
 * a URL that carries semicolon-separated parameters. The pipe-separated reply fields become
 * entries, which are sorted by merchant id and merged into one summed row per merchant for
 * BonusAdapter. Tapping a row opens a dialog for the number of points, and confirming posts a JSON
 * transfer to the app server. The result goes back through OKListener, and the host activity is
 * finished on success or on any failure; static helpers format amounts with thousands separators
 * and an MMK suffix sized from the stored screen density.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.OKListener;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.GenericPaymentDto;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.LoyaltyListModel;
import com.seltatra.paymentgateway.authenticate.model.bonus_point.ViewBonusPointsDto;
import com.seltatra.paymentgateway.authenticate.view.adapter.BonusAdapter;
import com.seltatra.paymentgateway.client.RetroClient;
import com.seltatra.paymentgateway.client.RetroInterface;
import com.seltatra.paymentgateway.customView.CustomEdittext;
import com.seltatra.paymentgateway.customView.CustomTextView;
import com.seltatra.paymentgateway.utils.AmountValidation;
import com.seltatra.paymentgateway.utils.ApiModel;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.Utils;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BonusPointList extends Fragment implements BonusAdapter.OnClickListener {
    /**
     * Scaled density shared by every instance, set by setScreenSize and read by getMMKString; it
     * stays at 5 until setScreenSize succeeds.
     */
    private static float screenFontSize = 5;
    private SeltaTraBuilder seltaTraBuilder;
    private String secureToken;
    private OKListener okListener;
    private Context context;
    RecyclerView recyclerView;
    TextView noRecords;
    private BonusAdapter adapter;
    private LoginModel profile;
    /**
     * Groups of entries that share a merchant id, rebuilt on each call to createSeperateModelList.
     */
    ArrayList<LoyaltyListModel> modelList = new ArrayList<>();
    ArrayList<ArrayList<LoyaltyListModel>> mainModelList;
    /**
     * One summed row per merchant; this is the list handed to the adapter.
     */
    private ArrayList<LoyaltyListModel> selectedModelList = new ArrayList<>();
    private CustomTextView header;
    private View view;
    private ICommunicator iCommunicator;

    /**
     * Sets the builder, token and listener on the instance and also stores the builder and token
     * in the arguments bundle, so onAttach can restore them after the fragment is recreated; the
     * listener is not stored in the bundle.
     */
    public static BonusPointList newInstance(SeltaTraBuilder seltaTraBuilder, String secureToken, OKListener okListener) {
        BonusPointList bonusPointList = new BonusPointList();
        bonusPointList.seltaTraBuilder = seltaTraBuilder;
        bonusPointList.secureToken = secureToken;
        bonusPointList.okListener = okListener;
        Bundle args = new Bundle();
        args.putSerializable("seltaTraBuilder", seltaTraBuilder);
        args.putString("secureToken", secureToken);
        bonusPointList.setArguments(args);
        return bonusPointList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments take priority over the fields set in newInstance, so a recreated fragment
        // still has its builder and token.
        if (getArguments() != null) {
            seltaTraBuilder = (SeltaTraBuilder) getArguments().getSerializable("seltaTraBuilder");
            secureToken = getArguments().getString("secureToken");
        }
        // Without a listener from newInstance, the host context is used if it implements
        // OKListener.
        if (okListener == null && context instanceof OKListener)
            okListener = (OKListener) context;
        // Any Activity host must implement ICommunicator, or this cast throws ClassCastException.
        if (context instanceof Activity){
            this.iCommunicator= (ICommunicator) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because init, hideKeyboard and the dialogs use it after onCreateView
        // returns.
        view = inflater.inflate(R.layout.fragment_bonus_point_list_ok_pay, container, false);
        return view;
    }

    @SuppressWarnings("deprecation")
    public static void setScreenSize(Activity activity) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenFontSize = metrics.scaledDensity;
        } catch (Exception ignored) {
        }

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getContext();
        init();
    }

    /**
     * Requires a saved profile under the key "savedData", because AddParam_BonusPointAPI reads its
     * mobile number while building the request. The adapter is attached before the request starts,
     * so the response only has to load data into it.
     */
    private void init() {
        recyclerView = view.findViewById(R.id.recyclerView);
        noRecords = view.findViewById(R.id.no_records);
        setScreenSize(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new BonusAdapter(this);
        recyclerView.setAdapter(adapter);

        String from_main = "savedData";
        AppPreference savedData = AppPreference.getPrefsHelper(getActivity());
        String from_profile = savedData.getPref(from_main,"");
        profile = new Gson().fromJson(from_profile,LoginModel.class);
        getBonusPoints();
    }

    private void getBonusPoints(){
        Utils.showProgressDialog(getActivity(),"",false);
        // With the parameters from bindBundleToUrl appended, the URL looks like
        // BASE_URL;requesttype=LOYALTYVIEW;agentcode=...;securetoken=...;clienttype=GPRS and so
        // on.
        String URLs = ApiModel.getInstance().BASE_URL + ";" + "requesttype=LOYALTYVIEW";
        String urls = bindBundleToUrl(URLs,AddParam_BonusPointAPI());

        Retrofit xmlHttpClient = RetroClient.getXMLHttpClient();
        RetroInterface retroInterface = xmlHttpClient.create(RetroInterface.class);
        retroInterface.getBonusPoints(urls).enqueue(new Callback<ViewBonusPointsDto>() {
            @Override
            public void onResponse(@NonNull Call<ViewBonusPointsDto> call, @NonNull Response<ViewBonusPointsDto> response) {
                // Only HTTP 200 is parsed; any other status, and any network failure, reports
                // failure and finishes the host activity.
                if (response.code() == 200) {
                    bonusPointResponse(response.body());
                } else {
                    hideProgressDialog();
                    callFailure();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewBonusPointsDto> call, @NonNull Throwable t) {
                hideProgressDialog();
                callFailure();
            }
        });
    }

    public void hideProgressDialog() {
        // The shared progress dialog is hidden only while Utils.isRunning reports the host
        // activity as running.
        if (Utils.isRunning(getActivity())) {
            Utils.hideProgressDialog();
        }
    }

    /**
     * The resultcode decides the outcome: "0" shows the list or the empty state, "929" and "930"
     * show the server's description, and anything else shows a generic error and the empty state.
     */
    private void bonusPointResponse(ViewBonusPointsDto response) {
        Log.i("", "bonusPointResponse: "+response.toString());
        if (response.response.resultcode.equals("0")) {
            // A missing or empty merchant id means the user has no points, so the no-records view
            // is shown.
            if (response.response.getMerchantid()!=null&&!response.response.getMerchantid().equals("")){
                String mercantIDList = response.response.getMerchantid();
                String merchantName = response.response.getMerchant();
                String pointsList = response.response.getLoyaltypoints();
                String expireDateList = response.response.getExpirydate();
                // The four fields are parallel pipe-separated lists. Entry i of each array belongs
                // to the same merchant, so the id, points and expiry lists must have at least as
                // many entries as the merchant names.
                String[] mercantIDArray = mercantIDList.split("\\|");
                String[] merchantNameArray = merchantName.split("\\|");
                String[] pointsArray = pointsList.split("\\|");
                String[] expireDateArray = expireDateList.split("\\|");
                int count = merchantNameArray.length;
                System.out.println("length :" + count);
                ArrayList<LoyaltyListModel> loyaltyModelList = new ArrayList<>();
                if (count != 0) {
                    // When the first merchant name is empty, the four unsplit strings become a
                    // single entry instead of being indexed per position.
                    if (merchantNameArray[0].equals("") || merchantNameArray[0] == null) {
                        LoyaltyListModel model = new LoyaltyListModel(merchantName, mercantIDList, pointsList, expireDateList);
                        loyaltyModelList.add(model);
                    } else {
                        for (int i = 0; i < count; i++) {
                            LoyaltyListModel model = new LoyaltyListModel(merchantNameArray[i], mercantIDArray[i], pointsArray[i], expireDateArray[i]);
                            loyaltyModelList.add(model);
                        }
                    }

                    // Sorting by merchant id puts entries of the same merchant next to each other,
                    // which createSeperateModelList relies on because it merges only neighbouring
                    // entries.
                    Collections.sort(loyaltyModelList, new Comparator<LoyaltyListModel>() {
                        @Override
                        public int compare(LoyaltyListModel o1, LoyaltyListModel o2) {
                            return o1.getMerchantId().compareTo(o2.getMerchantId());
                        }
                    });

                    createSeperateModelList(loyaltyModelList);
                    adapter.loadData(selectedModelList);
                    recyclerView.setVisibility(View.VISIBLE);
                    noRecords.setVisibility(View.GONE);
                    hideProgressDialog();
                }

            }
            else {
                recyclerView.setVisibility(View.GONE);
                noRecords.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

        }
        else if (response.response.resultcode.equals("929")) {
            hideProgressDialog();
            Utils.showCustomToastMsg(context, response.response.resultdescription, true);
        }
        else if (response.response.resultcode.equals("930")) {
            hideProgressDialog();
            Utils.showCustomToastMsg(context, response.response.resultdescription, true);
        }
        else {
            Utils.showCustomToastMsg(context, context.getString(R.string.oops_something_went_wrong), true);
            hideProgressDialog();
            recyclerView.setVisibility(View.GONE);
            noRecords.setVisibility(View.VISIBLE);
        }
    }

    // Groups consecutive entries with the same merchant id, then sums the points of each group.
    private void createSeperateModelList(ArrayList<LoyaltyListModel> models) {
        String list_merchant_id = "";
        String list_exp_date_id = "";
        String list_merchant_name = "";
        mainModelList = new ArrayList<>();
        int j = 0;
        for (int i = 0; i < models.size(); i = j) {
            ArrayList<LoyaltyListModel> newModelList = new ArrayList<>();
            while (true) {
                // An empty current id marks the start of a new group, so the first entry of each
                // group is always taken.
                if (list_merchant_id.equals("") || models.get(j).getMerchantId().equals(list_merchant_id)) {
                    newModelList.add(models.get(j));
                    list_merchant_id = models.get(j).getMerchantId();
                    j++;
                    // When j reaches the end, the loop falls through to close the last group; the
                    // outer loop then stops because i becomes j.
                    if (j < models.size()) {
                        continue;
                    }
                } else {
                    // Clearing the id lets the next outer pass start a fresh group at entry j.
                    list_merchant_id = "";
                }
                mainModelList.add(newModelList);
                break;
            }

        }
        ArrayList<LoyaltyListModel> newModelList = new ArrayList<>();
        for (int i = 0; i < mainModelList.size(); i++) {
            ArrayList<LoyaltyListModel> modelList = mainModelList.get(i);
            float points = 0;
            for (int k = 0; k < modelList.size(); k++) {
                LoyaltyListModel model = modelList.get(k);
                list_exp_date_id = model.getExDate();
                list_merchant_name = model.getMerchantName();
                list_merchant_id = model.getMerchantId();
                // A points value that is not a valid float makes parseFloat throw here.
                float listPoints = Float.parseFloat(model.getPoints());
                points += listPoints;
            }
            LoyaltyListModel selectedModel = new LoyaltyListModel(list_merchant_name, list_merchant_id, String.valueOf(points), list_exp_date_id);
            newModelList.add(selectedModel);
        }
        selectedModelList = (ArrayList<LoyaltyListModel>) newModelList.clone();
    }

    /**
     * The agent code is the mobile number from the saved profile, and the secure token is the one
     * passed in through newInstance or the arguments.
     */
    private Bundle AddParam_BonusPointAPI() {
        Bundle params = new Bundle();
        params.putString("agentcode", profile.getMobileNumber());
        params.putString("securetoken", secureToken);
        return params;
    }

    /**
     * Adds client fields, then joins every bundle entry as key=value with ";" in the bundle's
     * key-set order, URL-encoding each value as UTF-8. The whole block is prefixed with ";" and
     * appended to the given URL. A null value makes encode throw, and any exception leads to
     * returning an empty string.
     */
    public String bindBundleToUrl(String URLs, Bundle params) {
        try {
            // URLs containing MERCHANTSTATUS get no clientip or clientos.
            if (!URLs.contains("MERCHANTSTATUS")) {
                params.putString("clientip", "");
                // The "=" inside this value is encoded as %3D by URLEncoder, so it does not split
                // the key from the value.
                String clientOs = "Android" + "=" + Build.DEVICE;
                params.putString("clientos", clientOs);
            }
            params.putString("clienttype", "GPRS");
            params.putString("vendorcode", "IPAY");
            String secondUrl = "";
            boolean firstTimeCheck = false;
            for (String key : params.keySet()) {
                key = key.trim();
                if (params.containsKey(key)) {
                    if (params.containsKey((key))) {
                        // The first pair gets no leading separator; the ";" added before secondUrl
                        // later joins the block to the base URL.
                        if (!firstTimeCheck) {
                            secondUrl += key + "=" + URLEncoder.encode(params.getString(key), "UTF-8");
                            firstTimeCheck = true;
                        } else {
                            secondUrl += ";" + key + "=" + URLEncoder.encode(params.getString(key), "UTF-8");
                        }

                    }
                }
            }
            String merchants = ";" + secondUrl;
            URLs = URLs + merchants;
            return URLs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onClick(LoyaltyListModel model) {
        showAlert(model);
    }

    /**
     * Sends a transfer request with two parts. EpTransferDto holds the payer's saved mobile
     * number, the stored password as the PIN, the builder's mobile number as the destination, the
     * points and the merchant. LoginInfo holds device and app identifiers from the profile.
     */
    private void appServerBonusPointTransfer(LoyaltyListModel model, Double pointsValue) {
        JsonObject transferJson = new JsonObject();
        transferJson.addProperty("Agentcode", profile.getMobileNumber());
        transferJson.addProperty("Clientip", Utils.getIpAddress(context));
        transferJson.addProperty("Clientos", "Android");
        transferJson.addProperty("Clienttype", "SELFCARE");
        transferJson.addProperty("Destination", seltaTraBuilder.getMobileNumber());
        // Read from the "password" preference; an empty string is sent if none is saved.
        transferJson.addProperty("Pin", AppPreference.getPrefsHelper(getContext()).getPref("password", ""));

        transferJson.addProperty("Points", pointsValue);
        transferJson.addProperty("Requesttype", "LOYALTYPOINTTRF");
        transferJson.addProperty("Securetoken", secureToken);
        transferJson.addProperty("Shopname", model.getMerchantName());
        transferJson.addProperty("Vendorcode", "IPAY");
        transferJson.addProperty("IsPaymentGateway", seltaTraBuilder.getPaymentGatewayType());
        transferJson.addProperty("MerchantNumber", model.getMerchantId());
        JsonObject loginInfo = new JsonObject();
        loginInfo.addProperty("AppId", profile.getAppId());
        loginInfo.addProperty("Limit", 0);
        loginInfo.addProperty("MobileNumber", profile.getMobileNumber());
        loginInfo.addProperty("Msid", profile.getMsid());
        loginInfo.addProperty("Offset", 0);
        loginInfo.addProperty("Ostype", 0);
        loginInfo.addProperty("Otp", "");
        loginInfo.addProperty("Simid", profile.getSimId());
        JsonObject requestJson = new JsonObject();
        requestJson.add("EpTransferDto", transferJson);
        requestJson.add("LoginInfo", loginInfo);
        Utils.showProgressDialog(context, "", true);
        Retrofit xmlHttpClient = RetroClient.getClientApp(ApiModel.getInstance().BASE_APP_URL);
        RetroInterface retroInterface = xmlHttpClient.create(RetroInterface.class);
        retroInterface.appServerLoyaltyTransfer(requestJson).enqueue(new Callback<GenericPaymentDto>() {
            @Override
            public void onResponse(@NonNull Call<GenericPaymentDto> call, @NonNull Response<GenericPaymentDto> response) {
                // The keyboard is hidden two seconds later on both the success and failure paths,
                // after the dialog has closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 2000);
                parseTransferResponse(response);
            }

            @Override
            public void onFailure(@NonNull Call<GenericPaymentDto> call, @NonNull Throwable t) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 2000);
                hideProgressDialog();
                callFailure();
            }
        });
    }

    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showAlert(final LoyaltyListModel loyaltyListModel) {
        final String amount = String.valueOf(seltaTraBuilder.getAmount());
        final Dialog dialog = new Dialog(getContext(), R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_bonus_point_popup_ok_pay);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.diloag_rounded_corner);
        header = dialog.findViewById(R.id.tv_title);
        final CustomTextView tv_amount = dialog.findViewById(R.id.tv_amount);
        final CustomTextView tvOK = dialog.findViewById(R.id.tv_ok);
        header.setText(loyaltyListModel.getMerchantName());
        final CustomEdittext bonusPoints = dialog.findViewById(R.id.bonus_points);
        bonusPoints.setText(amount);
        bonusPoints.setSelection(bonusPoints.getText().length());
        bonusPoints.setCursorVisible(true);
        header.setText(loyaltyListModel.getMerchantName());
        tv_amount.setText("(" + amount + " " + getString(R.string.bonus_points) + " = " + amount + " MMK)");
        numberValidation(bonusPoints);
        bonusPoints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables OK and restores the label to the prefilled amount. A
                // value that parses as zero disables OK, and any other value enables it.
                if (s != null && s.toString().length() > 0) {
                    tv_amount.setText("(" + bonusPoints.getText().toString() + " " + getString(R.string.bonus_points) + " = " + bonusPoints.getText().toString() + " MMK)");
                    // Commas are stripped before parsing, so "1,000" counts as 1000.
                    if (checkDouple(bonusPoints)) {
                        double enteredAmount = Double.valueOf(bonusPoints.getText().toString().replaceAll(",", ""));
                        if (enteredAmount == 0) {
                            tvOK.setEnabled(false);
                            tvOK.setAlpha(0.5f);
                        } else {
                            tvOK.setEnabled(true);
                            tvOK.setAlpha(1.0f);
                        }
                    } else {
                        tvOK.setEnabled(true);
                        tvOK.setAlpha(1.0f);
                    }
                } else {
                    tvOK.setEnabled(false);
                    tvOK.setAlpha(0.5f);
                    tv_amount.setText("(" + amount + " " + getString(R.string.bonus_points) + " = " + amount + " MMK)");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered points are compared with the merchant row's summed balance. For
                // example, 200 against "150.0" fails and shows the not-enough-points toast, while
                // 150 or less starts the transfer. The dialog is dismissed in both cases.
                double enterPoints = Double.valueOf(bonusPoints.getText().toString().replaceAll(",", ""));
                double totalPointsInModel = Double.valueOf(loyaltyListModel.getPoints());
                if (enterPoints <= totalPointsInModel) {
                    appServerBonusPointTransfer(loyaltyListModel, Double.valueOf(bonusPoints.getText().toString().replaceAll(",", "")));
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    }, 1000);
                    Utils.showCustomToastMsg(getActivity(), getString(R.string.you_dont_have), false);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when the comma-stripped text parses as a double; for example, "1,250.5" is
     * true and "." is false.
     */
    private boolean checkDouple(CustomEdittext bonusPoints) {
        try {
            Double.parseDouble(bonusPoints.getText().toString().replaceAll(",", ""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Construction failures are caught and printed, so the dialog still opens.
     */
    private void numberValidation(CustomEdittext bonusPoints) {
        try {
            new AmountValidation(null, bonusPoints,
                    getActivity(), null, null, null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void checkAmount(CharSequence s, final TextInputEditText amount) {
        if (!s.toString().equals("")) {
            Utils.formatAmount(s.toString(), getActivity());
        }
    }



    public void hideKeyboard() {
        // Uses the fragment's stored root view for the context and window token, so it needs the
        // view to have been created.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the text unstyled unless it is an integer once letters, parentheses and commas are
     * removed. Otherwise it returns the grouped number plus " MMK", with the MMK suffix sized to
     * screenSize / screenFontSize / 2 dp and never less than 8. For example, "1500" with
     * screenSize 48 and density 2 gives "1,500 MMK" with a 12 dp suffix.
     */
    public static Spannable getMMKString(float screenSize, String amount, int isPayMerchant) {
        if (amount == null) return new SpannableStringBuilder();
        SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
        String check = amount.replaceAll("[a-zA-Z(),]", "");
        try {
            Integer.parseInt(check.trim());
        } catch (Exception e) {
            return ssb;
        }
        check = convertNumberStringThousand(check.trim());
        check = "" + check + " MMK";
        ssb = new SpannableStringBuilder(check);

        int textSize = (int) ((screenSize / (screenFontSize) / 2.0f));
        if (textSize < 8) textSize = 8;
        // The last three characters are exactly "MMK", because the suffix was just appended.
        ssb.setSpan(new AbsoluteSizeSpan(textSize, true), check.length() - 3, check.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.NORMAL), check.length() - 3, check.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb = new SpannableStringBuilder(ssb);
        // A nonzero isPayMerchant colours the number and the space before MMK red.
        if (isPayMerchant != 0)
            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, check.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Removes commas, parses the rest as an int and regroups it with US separators; for example,
     * "1234567" becomes "1,234,567". An empty string is returned unchanged, and text that is not
     * an int makes parseInt throw.
     */
    public static String convertNumberStringThousand(String number) {
        if (!number.equals("")) {

            if (number.contains(",")) {
                number = number.replaceAll(",", "");
            }
            int yourNumber = Integer.parseInt(number);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");

            if (number.contains(".")) {
                number = formatter.format(yourNumber) + number.substring(number.lastIndexOf("."), number.length());
            } else {
                number = formatter.format(yourNumber);
            }
        }
        return number;
    }

    /**
     * Formats with exactly two decimals and no grouping, using "." as the separator because of
     * Locale.US; for example, 1234.5 becomes "1234.50".
     */
    public static String conversion(Double doubles) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#0.00");
        return formatter.format(doubles);
    }

    /**
     * Any status other than HTTP 200 ends the flow. A body code of "200" wraps the results, and
     * resultcode "0" calls onSuccess and finishes the activity, while other result codes only show
     * a toast. Body code "300" shows the not-allowed message, and any other code shows the server
     * message, or a fixed apology when that message asks to contact the administrator.
     */
    private void parseTransferResponse(Response<GenericPaymentDto> response) {
        try {
            hideProgressDialog();
            if (response.code() != 200) {
                callFailure();
                return;
            }
            if (response.body().getCode().equals("200")) {
                OKTransactionSuccessDetails sucessDetails = new OKTransactionSuccessDetails(response.body().getResults());
                if (sucessDetails.getResultcode().equals("0")) {
                    okListener.onSuccess(sucessDetails);
                    getActivity().finish();
                } else if (sucessDetails.getResultcode().equals("303")) {
                    Utils.showCustomToastMsg(getActivity(), sucessDetails.getDescripton(), false);
                } else if (sucessDetails.getResultcode().equals("400")) {
                    Utils.showCustomToastMsg(getActivity(), getString(R.string.some_thing_went_wrong), false);
                } else {
                    Utils.showCustomToastMsg(getActivity(), sucessDetails.getDescripton(), false);
                }
            } else if (response.body().getCode().equals("300")) {
                Utils.showCustomToastMsg(getActivity(), getString(R.string.not_allow), false);
            } else {
                if (response.body().getMessage().contains("Please contact administrator")) {
                    Utils.showCustomToastMsg(getActivity(), getString(R.string.sorry_we_r), false);
                } else {
                    Utils.showCustomToastMsg(getActivity(), response.body().getMessage(), false);
                }
            }
        } catch (Exception e) {
            callFailure();
            e.printStackTrace();
        }
    }

    /**
     * Reports the fragment's simple class name to the listener and then finishes the host
     * activity, so the user leaves the payment screen after any failure.
     */
    private void callFailure() {
        okListener.onFailure(getClass().getSimpleName());
        getActivity().finish();
    }
}
