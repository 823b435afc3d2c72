/*
 * Shows a payment confirmation screen with one tappable view that starts the payment request.
 * newInstance stores the builder, login profile, view, token, password and communicator in static
 * fields. It also copies the builder, profile, token and password into the argument Bundle.
 * onCreate reloads those Bundle values and passes them, with the communicator, to a
 * PaymentPresenter. The host must implement OnFragmentInteractionListener, which onAttach checks
 * before onCreate runs, and a tap on the confirmation view hands all network work to the
 * presenter.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.OKLogin;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.customView.CustomTextView;

public class ConfirmationFragment extends Fragment implements View.OnClickListener {
    /**
     * Static fields are shared by every instance of this class, so the most recent newInstance
     * call sets them for all instances.
     */
    private static String securetoken;
    private static String password;
    private static ICommunicator iCommunicator;
    public static OKLoginView okLoginView;
    private static final String ARG_BUILDER = "param1";
    private static final String ARG_PROFILE = "param2";
    public static SeltaTraBuilder SeltaTraBuilder;
    public static LoginModel loginModel;
    public OKLogin okLogin;
    public PaymentPresenter paymentPresenter;

    private OnFragmentInteractionListener mListener;
    private CustomTextView confirmation;

    public ConfirmationFragment() {

    }


    /**
     * The framework restores the Bundle copies when it recreates the fragment, while iCommunicator
     * and okLoginView are kept only in the static fields.
     */
    public static ConfirmationFragment newInstance(SeltaTraBuilder SeltaTraBuilder, LoginModel loginModel, OKLoginView okLoginView, String securetoken, String password, ICommunicator iCommunicator) {
        ConfirmationFragment confirmationFragment = new ConfirmationFragment();
        ConfirmationFragment.SeltaTraBuilder = SeltaTraBuilder;
        ConfirmationFragment.loginModel = loginModel;
        ConfirmationFragment.okLoginView = okLoginView;
        ConfirmationFragment.securetoken = securetoken;
        ConfirmationFragment.password = password;
        ConfirmationFragment.iCommunicator = iCommunicator;
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUILDER, SeltaTraBuilder);
        args.putSerializable(ARG_PROFILE, loginModel);
        args.putString("securetoken", securetoken);
        args.putString("password", password);
        confirmationFragment.setArguments(args);
        return confirmationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okLogin = new OKLogin();
        // mListener is non-null here because onAttach runs before onCreate and throws unless the
        // host implements the listener.
        mListener.onFragmentInteraction();
        if (getArguments() != null) {
            SeltaTraBuilder = (SeltaTraBuilder) getArguments().getSerializable(ARG_BUILDER);
            loginModel = (LoginModel) getArguments().getSerializable(ARG_PROFILE);
            securetoken = getArguments().getString("securetoken");
            password = getArguments().getString("password");
        }
        // The presenter takes getActivity() and the values as they stand now, so it has to be
        // built after the Bundle reload above.
        paymentPresenter = new PaymentPresenter(getActivity(), SeltaTraBuilder, loginModel, password, securetoken, iCommunicator);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_confirmation_ok_pay, container, false);
        confirmation = view.findViewById(R.id.confirmation);
        confirmation.setOnClickListener(this);

        return view;
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            // A communicator passed to newInstance takes precedence; the host context is used only
            // when none was passed and the host implements ICommunicator.
            if (iCommunicator == null && context instanceof ICommunicator)
                iCommunicator = (ICommunicator) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // paymentPresenter is created in onCreate, which runs before any click can arrive, so it
        // is already set here.
        paymentPresenter.callPaymentApi();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }
}
