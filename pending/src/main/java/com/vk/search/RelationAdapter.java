/*
 * Adapts an array of VkRelation items for a list and its drop-down. The base ArrayAdapter builds
 * or reuses each row, and both getView and getDropDownView then replace its text with the
 * relation's name. The public showDetails flag is passed to getName, so changing it affects only
 * rows bound after the change.
 */
package com.vk.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vk.search.models.VkRelation;

public final class RelationAdapter extends ArrayAdapter<VkRelation> {
    public boolean showDetails;

    public RelationAdapter(Context context, int textViewResourceId, Object[] objects) {
        // The cast needs objects to really be a VkRelation array at runtime; any other array type
        // throws ClassCastException here.
        super(context, textViewResourceId, (VkRelation[]) objects);
    }

    @Override  // android.widget.ArrayAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row and writes the item's default text, which
        // the lines below overwrite.
        View v = super.getDropDownView(position, convertView, parent);
        VkRelation relation = this.getItem(position);
        // The text is replaced only for a TextView row with a non-null item; otherwise the base
        // text stays.
        if((v instanceof TextView) && relation != null) {
            ((TextView)v).setText(relation.getName(this.getContext(), this.showDetails));
        }

        return v;
    }

    @Override  // android.widget.ArrayAdapter
    public long getItemId(int position) {
        VkRelation relation = this.getItem(position);
        // A null item maps to id 0.
        return relation == null ? 0L : relation.id;
    }

    @Override  // android.widget.ArrayAdapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        VkRelation relation = this.getItem(position);
        // Same rule as the drop-down row, so both views always show the same label.
        if((v instanceof TextView) && relation != null) {
            ((TextView)v).setText(relation.getName(this.getContext(), this.showDetails));
        }

        return v;
    }
}
