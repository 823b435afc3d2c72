/*
 * Root of a Simple XML document named estel, made of one response element and one header element.
 */
package com.seltatra.paymentgateway.authenticate.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "estel")
public class AuthDto {


    @Element(name = "response")
    public AuthResponse response;

    @Element(name = "header")
    public CommonHeader header;

}
