/*
 * Holds one permission name as a string constant for use in code.
 */
package com.quavavia.city.running;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quavavia.city.running.permission.JPUSH_MESSAGE";
    }
}
