/*
 * Holds the key under which the receiver saves the push registration id.
 */
package com.evtevia.jpush;

public class JPushSPConstants {
    /**
     * regID
     */
    public static final String JPUSH_regId = "jpush_regId";

}
