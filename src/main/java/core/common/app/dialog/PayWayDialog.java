/*
 * A dialog listing one text row per pay way of a ProductItemBean. Tapping a row closes the dialog
 * and then hands that pay way to the listener. The rows are built in the constructor, but the
 * listener field is read only at tap time, so setting it after construction still works.
 */
package core.common.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.client.app.R;

import com.dorbevia.wydm.bean.PayWayBean;
import com.dorbevia.wydm.bean.ProductItemBean;

/**
 * Lists the product's pay ways; picking one hands it to the listener and closes the dialog.
 */
public class PayWayDialog extends Dialog {

    private OnPayWaySelectedListener listener;

    public interface OnPayWaySelectedListener {
        void onPayWaySelected(PayWayBean payWayBean);
    }

    public PayWayDialog(Context context, ProductItemBean product) {
        super(context);
        setContentView(R.layout.dialog_pay_way);
        LinearLayout payWays = findViewById(R.id.layout_pay_ways);
        // getPay must not return null here, or the loop throws while the dialog is being built.
        for (PayWayBean payWay : product.getPay()) {
            TextView item = new TextView(context);
            item.setText(payWay.getName());
            // Vertical padding only, in raw pixels.
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(v -> {
                // The dialog is already closing by the time the listener runs.
                dismiss();
                // With no listener set, a tap only closes the dialog.
                if (listener != null) {
                    listener.onPayWaySelected(payWay);
                }
            });
            payWays.addView(item);
        }
    }

    public void setOnPayWaySelectedListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
    }
}
