// Stand-in for the UTDID library's com.ta.utdid2.b.a.b (not served by any registry): a file-backed typed key/value store with its editor b.a.
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Values keep their type: each is written to a properties file as "type:value"
 * (s String, i Integer, l Long, f Float, z Boolean).
 */
public class b {
    private final File file;
    private Map<String, Object> values;

    b(File file) {
        this.file = file;
        Map<String, Object> read = read(file);
        this.values = read != null ? read : new HashMap<String, Object>();
    }

    public long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value != null ? (Long) value : defValue;
    }

    public String getString(String key, String defValue) {
        Object value = values.get(key);
        return value != null ? (String) value : defValue;
    }

    public Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public a a() {
        return new a();
    }

    /**
     * Whether the store's file exists and can be read.
     */
    public boolean isReadable() {
        return file.exists() && read(file) != null;
    }

    private static Map<String, Object> read(File file) {
        if (!file.exists()) {
            return null;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
            Map<String, Object> map = new HashMap<>();
            for (String key : props.stringPropertyNames()) {
                map.put(key, decode(props.getProperty(key)));
            }
            return map;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Object decode(String stored) {
        if (stored.length() < 2 || stored.charAt(1) != ':') {
            throw new IllegalArgumentException("bad value " + stored);
        }
        String text = stored.substring(2);
        switch (stored.charAt(0)) {
            case 's':
                return text;
            case 'i':
                return Integer.valueOf(text);
            case 'l':
                return Long.valueOf(text);
            case 'f':
                return Float.valueOf(text);
            case 'z':
                return Boolean.valueOf(text);
            default:
                throw new IllegalArgumentException("bad type " + stored);
        }
    }

    private static String encode(Object value) {
        if (value instanceof Integer) {
            return "i:" + value;
        } else if (value instanceof Long) {
            return "l:" + value;
        } else if (value instanceof Float) {
            return "f:" + value;
        } else if (value instanceof Boolean) {
            return "z:" + value;
        }
        return "s:" + value;
    }

    /**
     * The store's editor: changes wait for commit(), which applies them to the file's current content.
     */
    public class a {
        private final Map<String, Object> puts = new HashMap<>();
        private final Set<String> removes = new HashSet<>();
        private boolean clear;

        public a a(String key, String value) {
            return put(key, value);
        }

        public a a(String key, int value) {
            return put(key, value);
        }

        public a a(String key, long value) {
            return put(key, value);
        }

        public a a(String key, float value) {
            return put(key, value);
        }

        public a a(String key, boolean value) {
            return put(key, value);
        }

        public a a(String key) {
            puts.remove(key);
            removes.add(key);
            return this;
        }

        public a b() {
            clear = true;
            puts.clear();
            removes.clear();
            return this;
        }

        public boolean commit() {
            Map<String, Object> content = null;
            if (!clear) {
                content = read(file);
            }
            if (content == null) {
                content = clear ? new HashMap<String, Object>() : new HashMap<>(values);
            }
            for (String key : removes) {
                content.remove(key);
            }
            content.putAll(puts);
            Properties props = new Properties();
            for (Map.Entry<String, Object> entry : content.entrySet()) {
                props.setProperty(entry.getKey(), encode(entry.getValue()));
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                props.store(out, null);
            } catch (IOException e) {
                return false;
            }
            values = content;
            clear = false;
            puts.clear();
            removes.clear();
            return true;
        }

        private a put(String key, Object value) {
            if (value == null) {
                // as SharedPreferences: a null value removes the key
                return a(key);
            }
            removes.remove(key);
            puts.put(key, value);
            return this;
        }
    }
}
