/*
 * Forwards to StringUtil.nonNull, which turns null into an empty string and passes other text
 * through unchanged.
 */
package c.h.a.l;

import core.common.app.util.StringUtil;

public class StringUtils {

    /**
     * text, or "" for null.
     */
    public static String nonNull(String text) {
        return StringUtil.nonNull(text);
    }
}
