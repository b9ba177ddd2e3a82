// Stand-in for the UTDID library's com.ta.utdid2.b.a.d (not served by any registry): a folder of file-backed stores (b), one file per name.
package com.ta.utdid2.b.a;

import java.io.File;

public class d {
    private final File dir;

    public d(String dirPath) {
        this.dir = new File(dirPath);
    }

    /**
     * The store kept in this folder under the given name (mode is accepted for the SharedPreferences
     * signature; the file lives under the caller's folder either way).
     */
    public b a(String name, int mode) {
        return new b(new File(dir, name + ".properties"));
    }
}
