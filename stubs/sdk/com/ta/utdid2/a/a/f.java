// Stand-in for the UTDID library's string helper com.ta.utdid2.a.a.f (not served by any registry): isEmpty.
package com.ta.utdid2.a.a;

public class f {
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
