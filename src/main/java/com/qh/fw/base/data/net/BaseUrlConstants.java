/*
 * Holds one fixed base URL string in the RIDER constant.
 */
package com.qh.fw.base.data.net;

/**
 * BASE Config
 */

public class BaseUrlConstants {

    public static final String RIDER = "http://www.rider-api.example/";
}
