/*
 * Declares the Retrofit POST calls the gateway makes, each returning a Call that the caller must
 * execute or enqueue. Four methods take their target through @Url at call time. The loyalty
 * transfer posts to the fixed relative path EarnypointTransfer, resolved against the base URL.
 */
package com.seltatra.paymentgateway.client;

import com.google.gson.JsonObject;
import com.seltatra.paymentgateway.authenticate.model.GenericPaymentDto;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.Trans_SuccessTransaction;
import com.seltatra.paymentgateway.authenticate.model.bonus_point.ViewBonusPointsDto;
import com.seltatra.paymentgateway.model.VerifyUserRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetroInterface {

    @POST
    Call<JsonObject> getAgentRegOtpLoginPostData(@Header("position") int position, @Url String key, @Body VerifyUserRequest pVerifyUserRequest);

    @POST
    Call<ResponseBody> getLoginPostData(@Url String key, @Body LoginModel model);

    @POST
    Call<ViewBonusPointsDto> getBonusPoints(@Url String url);

    @POST
    Call<GenericPaymentDto> getPayment(@Url String path, @Body Trans_SuccessTransaction transaction);

    @POST("EarnypointTransfer")
    Call<GenericPaymentDto> appServerLoyaltyTransfer(@Body JsonObject object);
}
