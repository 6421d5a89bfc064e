/*
 * Binds each MemberPrivilegeBean held by the base adapter to an item_vip_privilege row: it sets
 * the row's name text and starts the icon download through ImageLoader. Items arrive through the
 * base adapter's clear and refreshAddItems, which notify the list.
 */
package com.dorbevia.wydm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.client.app.R;
import core.common.app.image.ImageLoader;

import com.dorbevia.wydm.bean.MemberPrivilegeBean;
import com.dorbevia.wydm.view.list.BaseListViewAdapter;

/**
 * 会员特权列表: each privilege's icon and name.
 */
public class VipPrivilegeAdapter extends BaseListViewAdapter<MemberPrivilegeBean, VipPrivilegeAdapter.PrivilegeViewHolder> {

    public static class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        PrivilegeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    @NonNull
    @Override
    public PrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new PrivilegeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrivilegeViewHolder holder, int position) {
        MemberPrivilegeBean privilege = items.get(position);
        holder.name.setText(privilege.getName());
        // The recycled row's old icon is cleared first. ImageLoader changes nothing for an empty
        // address or a failed load, so the previous item's picture would otherwise stay.
        holder.icon.setImageDrawable(null);
        ImageLoader.load(holder.itemView.getContext(), holder.icon, privilege.getIcon());
    }
}
