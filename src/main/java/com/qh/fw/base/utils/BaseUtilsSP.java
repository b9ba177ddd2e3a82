package com.qh.fw.base.utils;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;
import java.util.Set;

/**
 * SP 的工具类
 * <p>Android还是有提供给我们一个轻量级的存储类—— SharedPreferences ，
 * 对于一些简单的数据比如登录方式啊，账号密码啊等等。
 * 类似Cookie，他也是以 key-value 键值对的方式进行存储，不过他只能存储一些简单类型的数据，
 * 不可以存储对象。
 */

public class BaseUtilsSP {

    /**
     * The default SPUtils instance is created once when the class loads and shared by every
     * method.
     */
    private static SPUtils sp = SPUtils.getInstance();

    /**
     * 存储String
     * @param key
     * @param value
     */
    public static void put(@NonNull final String key, final String value) {
        // Uses the SPUtils default write mode, while the other single-argument puts pass false
        // explicitly.
        sp.put(key,value);
    }

    /**
     * 存储String
     * @param key
     * @param value
     * @param isCommit
     */
    public static void put(@NonNull final String key, final String value, final boolean isCommit) {
        // isCommit true writes synchronously with commit; false queues an asynchronous apply.
        sp.put(key,value,isCommit);
    }

    /**
     * 根据key获取一个String值
     * @param key
     * @return
     */
    public static String getString(@NonNull final String key) {
        // A missing key reads as "", so an absent value can't be told apart from a stored empty
        // string; use contains for that.
        return sp.getString(key,"");
    }

    /**
     * 根据key获取一个String值
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getString(@NonNull final String key, final String defaultValue) {
        return sp.getString(key,defaultValue);
    }

    /**
     * put一个int值
     * @param key
     * @param value
     */
    public static void put(@NonNull final String key, final int value) {
        // false means apply, so the write is asynchronous and may not be on disk yet if the
        // process dies right after.
        sp.put(key,value,false);
    }
    /**
     * put一个int值
     * @param key
     * @param value
     * @param isCommit
     */
    public static void put(@NonNull final String key, final int value, final boolean isCommit) {
        sp.put(key,value,isCommit);
    }

    /**
     * 根据key获取一个int值
     * @param key
     * @return
     */
    public static int getInt(@NonNull final String key) {
        // Without a default, a missing key returns the SPUtils default, not one set here.
        return sp.getInt(key);
    }

    /**
     * 根据key获取一个int值
     * @param key
     * @param defaultValue 设置一个默认值
     * @return
     */
    public static int getInt(@NonNull final String key, final int defaultValue) {
        return sp.getInt(key,defaultValue);
    }

    /**
     * 存储one long value
     * @param key
     * @param value
     */
    public static void put(@NonNull final String key, final long value) {
        // A long put under a key later read with getInt, or the other way round, fails with
        // ClassCastException in SharedPreferences.
        sp.put(key,value,false);
    }

    /**
     * 存储one long value
     * @param key
     * @param value
     * @param isCommit
     */
    public static void put(@NonNull final String key, final long value, final boolean isCommit) {
        sp.put(key,value,isCommit);
    }

    /**
     * 根据key值读取一个long value
     * @param key
     * @return
     */
    public static long getLong(@NonNull final String key) {
        // Missing keys fall back to the SPUtils default for long.
        return sp.getLong(key);
    }

    /**
     * 根据key值读取一个long value
     * @param key
     * @param defaultValue
     * @return
     */
    public static long getLong(@NonNull final String key, final long defaultValue ) {
        return sp.getLong(key,defaultValue);
    }

    /**
     * 存储一个float值
     * @param key
     * @param value
     */
    public static void put(@NonNull final String key, final float value) {
        // Writes asynchronously, like the other puts without isCommit.
        sp.put(key,value,false);
    }
    /**
     * 存储一个float值
     * @param key
     * @param value
     * @param isCommit
     */
    public static void put(@NonNull final String key, final float value, final boolean isCommit) {
        sp.put(key,value,isCommit);
    }

    /**
     * 根据key值读取一个float值
     * @param key
     * @return
     */
    public static float getFloat(@NonNull final String key) {
        // Missing keys fall back to the SPUtils default for float.
        return sp.getFloat(key);
    }

    /**
     * 根据key值读取一个float值
     * @param key
     * @param defaultValue
     * @return
     */
    public static float getFloat(@NonNull final String key, final float defaultValue) {
        return sp.getFloat(key,defaultValue);
    }

    /**
     * 存储 boolea 值
     * @param key
     * @param value
     */
    public static void put(@NonNull final String key, final boolean value) {
        sp.put(key,value,false);
    }
    /**
     * 存储 boolea 值
     * @param key
     * @param value
     * @param isCommit
     */
    public static void put(@NonNull final String key, final boolean value, final boolean isCommit) {
        sp.put(key,value,isCommit);
    }

    /**
     * 读取 boolean 值
     * @param key
     * @return
     */
    public static boolean getBoolean(@NonNull final String key) {
        // A missing key reads as false here.
        return sp.getBoolean(key,false);
    }

    /**
     * 读取 boolean 值
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return sp.getBoolean(key,defaultValue);
    }

    /**
     * 保存一个 Set<String> value
     * @param key
     * @param value
     */
    public static void put(@NonNull final String key, final Set<String> value) {
        // Writes asynchronously. Do not change a Set after storing it or after reading it back,
        // because SharedPreferences may hold on to the same instance.
        sp.put(key,value,false);
    }

    /**
     * 保存一个 Set<String> value
     * @param key
     * @param value
     * @param isCommit
     */
    public static void put(@NonNull final String key, final Set<String> value,final boolean isCommit) {
        sp.put(key,value,isCommit);
    }

    /**
     * 根据key值获取一个Set<String>值
     * @param key
     * @return
     */
    public static Set<String> getStringSet(@NonNull final String key) {
        // Missing keys fall back to the SPUtils default.
        return sp.getStringSet(key);
    }

    /**
     * 根据key值获取一个Set<String>值
     * @param key
     * @param defaultValue
     * @return
     */
    public static Set<String> getStringSet(@NonNull final String key, final Set<String> defaultValue) {
        return sp.getStringSet(key,defaultValue);
    }

    /**
     * 获取所有的key-value值
     * @return
     */
    public static Map<String, ?> getAll() {
        // The returned map is a snapshot and must not be changed.
        return sp.getAll();
    }

    /**
     * 判断是否包含该key的值
     * @param key
     * @return
     */
    public static boolean contains(@NonNull final String key) {
        return sp.contains(key);
    }

    /**
     * 根据key删除指定的值
     * @param key
     */
    public static void remove(@NonNull final String key) {
        // Removes asynchronously; use the overload with isCommit true to remove synchronously.
        sp.remove(key,false);
    }

    /**
     * 根据key删除指定的值
     * @param key
     * @param isCommit
     */
    public static void remove(@NonNull final String key,final boolean isCommit) {
        sp.remove(key,isCommit);
    }

    /**
     * 清除所有的key-value值
     */
    public static void clear() {
        // Clears every key in this preferences file asynchronously, with no commit variant
        // offered.
        sp.clear(false);
    }

}
