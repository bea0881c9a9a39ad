/*
 * Parses trimmed text as an int and returns 0 for null, non-numeric or out-of-range input, since
 * each of these throws inside the try.
 */
package com.gartaro.flash.game.utils;

public class StringUtils {
    public static int StringConvertToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
