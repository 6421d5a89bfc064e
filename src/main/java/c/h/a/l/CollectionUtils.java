/*
 * Forwards the emptiness check to ListUtil, so a null list counts as empty, just like a list with
 * no items.
 */
package c.h.a.l;

import java.util.List;

import core.common.app.util.ListUtil;

public class CollectionUtils {

    /**
     * Whether list has items.
     */
    public static boolean isNotEmpty(List<?> list) {
        return ListUtil.isNotEmpty(list);
    }
}
