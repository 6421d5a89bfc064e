/*
 * Tells whether an object reference is non-null.
 */
package core.common.app.util;

public class ObjectUtil {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
