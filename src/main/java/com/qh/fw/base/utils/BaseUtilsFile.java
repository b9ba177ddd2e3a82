/*
 * Declares an empty utility class with no fields or methods.
 */
package com.qh.fw.base.utils;

public class BaseUtilsFile {

}
