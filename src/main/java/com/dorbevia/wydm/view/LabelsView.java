package com.dorbevia.wydm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels in a grid (android:columnCount sets the columns); tapping a label picks it or lets it go.
 */
public class LabelsView extends GridLayout {

    /**
     * Gives the text of the label that shows data.
     */
    public interface LabelTextProvider<T> {
        /**
         * Called once for each label while setLabels builds it; the label itself is passed as
         * well, so the provider can style it.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Previous labels and any selection on them are dropped.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            // The tag carries the datum, so getSelectLabelDatas can return it without a separate
            // list.
            label.setTag(labels.get(i));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setGravity(Gravity.CENTER);
            // Padding and margins here are raw pixels, not dp, so labels look smaller on denser
            // screens.
            label.setPadding(20, 12, 20, 12);
            label.setOnClickListener(v -> setLabelSelected((TextView) v, !v.isSelected()));
            // Undefined row and column let GridLayout place labels in reading order, and the
            // column weight of 1 spreads the columns over the full width.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.setMargins(8, 8, 8, 8);
            addView(label, params);
            // Gives the new label the unselected colours, because until this call it carries none
            // from this view.
            setLabelSelected(label, false);
        }
    }

    private void setLabelSelected(TextView label, boolean selected) {
        label.setSelected(selected);
        // Selection shows only through these colours; the state itself is the view's selected
        // flag, which getSelectLabelDatas reads.
        label.setBackgroundColor(selected ? Color.parseColor("#C8962E") : Color.parseColor("#EEEEEE"));
        label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            setLabelSelected((TextView) getChildAt(i), false);
        }
    }

    /**
     * The data of the picked labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View label = getChildAt(i);
            if (label.isSelected()) {
                // The cast is unchecked, so the caller's T must match the type given to setLabels;
                // a mismatch fails only where the elements are later used.
                selected.add((T) label.getTag());
            }
        }
        return selected;
    }
}
