package com.dorbevia.wydm.view.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the items it holds.
 */
public abstract class BaseListViewAdapter<T extends BaseListViewAdapter.ViewRenderType, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * The base of every item a list shows.
     */
    public static class ViewRenderType {
    }

    protected final List<T> items = new ArrayList<>();

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends list to the items and shows them.
     */
    public void refreshAddItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
