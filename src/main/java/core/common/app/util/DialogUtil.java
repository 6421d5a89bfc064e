/*
 * Creates a spinner dialog that the user cannot cancel. Its show and dismiss calls skip a dialog
 * already showing, an activity that is finishing, and a dialog that is null or hidden.
 */
package core.common.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class DialogUtil {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows dialog unless it is showing or the activity of context is finishing.
     */
    public static void show(Context context, Dialog dialog) {
        if (!dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
