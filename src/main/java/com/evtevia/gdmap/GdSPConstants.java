/*
 * Defines one shared key string for a city code value.
 */
package com.evtevia.gdmap;

public class GdSPConstants {
    //城市编码
    public static String GD_citycode="citycode";
}
