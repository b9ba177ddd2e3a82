package com.quavavia.city.running.global;

/**
 * Request codes for address picking; each must be unique among the results one activity receives.
 */
public class RequestCode {

    public  static  int Activity_Song_ShipperAddress=800;//用户下单发件人地址获取      send/shipper - address

    public  static  int Activity_Song_ReceiverAddress=801;//用户下单收件人地址获取      send / shipper - address
}
