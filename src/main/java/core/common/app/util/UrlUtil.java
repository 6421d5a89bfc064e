/*
 * Opens a web address with an ACTION_VIEW intent, in whichever app handles it.
 */
package core.common.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtil {

    /**
     * Opens url in the browser.
     */
    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app can open the address.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
