/*
 * Forwards dp-to-pixel conversion to DensityUtil, which scales by display density and rounds to
 * the nearest pixel.
 */
package c.h.a.l;

import android.content.Context;

import core.common.app.util.DensityUtil;

public class DensityUtils {

    /**
     * dp to px.
     */
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
