/*
 * Binds a list of PermissionItem objects to RecyclerView rows, each inflated from
 * recycler_permission_item. Each row shows the item's title and description. Each view holder
 * looks up its two text views once, when it is created, and onBindViewHolder reuses them for
 * whatever position the row is bound to. The permission strings inside an item are not shown.
 */
package com.cyrilio.rollicon.permission;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrilio.rollicon.bean.PermissionItem;
import com.mera.rollicon.R;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {

    /**
     * May be null; getItemCount then returns 0, so no row is ever bound.
     */
    public List<PermissionItem> items;

    public PermissionAdapter(List<PermissionItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        // position runs from 0 to getItemCount()-1, so when this line runs, items is non-null and
        // the index is in range.
        PermissionItem item = items.get(position);
        PermissionViewHolder.getTitleView(holder).setText(item.getPermissionTitle());
        PermissionViewHolder.getDescriptionView(holder).setText(item.getPermissionDescription());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, because the dialog passes whatever list its arguments held,
        // and that may be null.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the row's layout params are resolved against it.
        return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_permission_item, parent, false));
    }

    static class PermissionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder rather than on every bind.
            titleView = itemView.findViewById(R.id.permission_title);
            descriptionView = itemView.findViewById(R.id.permission_desc);
        }

        public static TextView getTitleView(PermissionViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getDescriptionView(PermissionViewHolder viewHolder) {
            return viewHolder.descriptionView;
        }

    }
}
