/*
 * Keeps one shared instance holding the two base request URLs, which stay empty until
 * setTestServer or setProductionServer fills both.
 */
package com.seltatra.paymentgateway.utils;

public class ApiModel {
    public String BASE_APP_URL = "";
    public String BASE_URL = "";
    public static ApiModel apiModel;


    /**
     * Creates the instance on first call, then returns that same object while apiModel stays set.
     */
    public static ApiModel getInstance() {
        if (apiModel == null)
            apiModel = new ApiModel();
        return apiModel;
    }

    public void setTestServer() {
        BASE_APP_URL = "http://203.0.113.10:8001/RestService.svc/";
        BASE_URL = "http://203.0.113.20:8090/WebServiceIpay/services/request";
    }

    public void setProductionServer() {
        BASE_APP_URL = "https://www.payapi.example/RestService.svc/";// Production Server URL
        BASE_URL = "https://www.paygateway.example/WebServiceIpay/services/request";
    }
}
