/*
 * Helpers that tolerate null: nonNull turns null into an empty string, and defaultIfEmpty replaces
 * null or empty text with the given default.
 */
package core.common.app.util;

import android.text.TextUtils;

public class StringUtil {

    public static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public static String defaultIfEmpty(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }
}
