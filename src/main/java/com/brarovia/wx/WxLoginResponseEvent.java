/*
 * A value object built once with the outcome code and the code string; its fields stay public and
 * mutable.
 */
package com.brarovia.wx;

/**
 * The WeChat authorisation result: error 1 granted (auth_code set), 2 cancelled, 3 denied, other failed.
 */
public class WxLoginResponseEvent {
    public int error;
    public String auth_code;

    public WxLoginResponseEvent(int error, String auth_code) {
        this.error = error;
        this.auth_code = auth_code;
    }
}
