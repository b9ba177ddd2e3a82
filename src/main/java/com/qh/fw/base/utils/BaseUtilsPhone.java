package com.qh.fw.base.utils;

import android.annotation.SuppressLint;
import android.support.annotation.RequiresPermission;
import android.telephony.SmsManager;

import com.blankj.utilcode.util.PhoneUtils;

/**
 * @Title: BaseUtilsPhone
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsPhone {

    /**
     * 判断手机是否真机
     * @return
     */
    public static boolean isPhone() {
        return PhoneUtils.isPhone();
    }

    /**
     * 获取设备的唯一标识，deviceId
     * 示例：BaseUtilsPhone.getDeviceId()
     * @return 设备的唯一标识
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getDeviceId() {
        // The lint checks are suppressed, so READ_PHONE_STATE must already be granted at runtime
        // before calling.
        return PhoneUtils.getDeviceId();
    }

    /**
     * 获取设备的唯一标识，SERIAL
     * 示例：BaseUtilsPhone.getSerial()
     * @return 设备的唯一标识
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getSerial() {
        return PhoneUtils.getSerial();
    }

    /**
     * 获取 IMEI
     * 示例：BaseUtilsPhone.getIMEI()
     * @return IMEI
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getIMEI() {
        // Needs the same READ_PHONE_STATE grant as getDeviceId.
        return PhoneUtils.getIMEI();
    }

    /**
     * 获取 MEID
     * 示例：BaseUtilsPhone.getMEID()
     * @return MEID
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getMEID() {
        return PhoneUtils.getMEID();
    }

    /**
     * 获取 IMSI
     * 示例：BaseUtilsPhone.getIMSI()
     * @return IMSI
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getIMSI() {
        return PhoneUtils.getIMSI();
    }

    /**
     * 返回当前手机类型
     * 示例：BaseUtilsPhone.getPhoneType())
     * @return {@link TelephonyManager#PHONE_TYPE_GSM}<br>
     * {@link TelephonyManager#PHONE_TYPE_CDMA}<br>
     * {@link TelephonyManager#PHONE_TYPE_SIP}<br>
     * {@link TelephonyManager#PHONE_TYPE_NONE}
     */
    public static int getPhoneType() {
        // The return value is one of the TelephonyManager PHONE_TYPE constants.
        return PhoneUtils.getPhoneType();
    }

    /**
     * 判断 sim 卡是否准备好
     *     示例：BaseUtilsPhone.isSimCardReady()
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isSimCardReady() {
        return PhoneUtils.isSimCardReady();
    }


    /**
     * 获取 Sim 卡运营商名称
     * 运营商名称：
     * <ul>
     * <li>中国移动：China Mobile</li>
     * <li>中国联通：China Unicom</li>
     * <li>中国电信：China Telecom</li>
     * </ul>
     * <p>示例：BaseUtilsPhone.getSimOperatorName()</p>
     * @return Sim 卡运营商名称
     */
    public static String getSimOperatorName() {
        // The name comes from the SIM, so without a ready SIM it may be empty.
        return PhoneUtils.getSimOperatorName();
    }

    /**
     * 根据 IMSI 获取运营商
     *运营商名称：
     * <ul>
     * <li>55: China Mobile</li>
     * <li>01: China Unicom</li>
     * <li>11: China Telecom</li>
     * </ul>
     *     示例：BaseUtilsPhone.getSimOperatorByMnc()
     * @return Sim 卡运营商
     */
    public static String getSimOperatorByMnc() {
        // The operator is mapped from the MNC part of the IMSI, using the codes listed above.
        return PhoneUtils.getSimOperatorByMnc();
    }

    /**
     * 获取手机状态信息
     * 示例：BaseUtilsPhone.getPhoneStatus()
     * @return DeviceId + DeviceSoftwareVersion + Line1Number
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getPhoneStatus() {
        // Combines several identifiers into one string and needs READ_PHONE_STATE.
        return "DeviceId = " + PhoneUtils.getDeviceId() + "\nIMSI = " + PhoneUtils.getIMSI()
                + "\nPhoneType = " + PhoneUtils.getPhoneType() + "\nSimOperatorName = " + PhoneUtils.getSimOperatorName();
    }


    /**
     * 跳至拨号界面
     *     示例：BaseUtilsPhone.dial(phoneNumber)
     * @param phoneNumber
     */
    public static boolean dial(String phoneNumber) {
        // Only opens the dialer with the number filled in, so no permission is needed.
        PhoneUtils.dial(phoneNumber);
        return true;
    }

    /**
     * 拨打电话
     *     示例：BaseUtilsPhone.call(phoneNumber)
     * @param phoneNumber 电话号码
     */
    @RequiresPermission("android.permission.CALL_PHONE")
    public static boolean call(String phoneNumber) {
        // Places the call directly and needs CALL_PHONE, unlike dial.
        PhoneUtils.call(phoneNumber);
        return true;
    }

    /**
     * 发送短信
     * 示例：BaseUtilsPhone.sendSms(phoneNumber,"短信内容")
     * @param phoneNumber 电话号码
     * @param content     短信内容
     */
    public static boolean sendSms(String phoneNumber, String content) {
        // Opens the SMS app with the text filled in; the user still sends it.
        PhoneUtils.sendSms(phoneNumber, content);
        return true;
    }

    /**
     * 静默发送短信
     * 示例：BaseUtilsPhone.sendSmsSilent(phoneNumber,"短信内容")
     * @param phoneNumber 电话号码
     * @param content     短信内容
     */
    @RequiresPermission("android.permission.SEND_SMS")
    public static void sendSmsSilent(String phoneNumber, String content) {
        // Sends without any user interaction and needs SEND_SMS.
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, content, null, null);
    }

}
