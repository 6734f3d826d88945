/*
 * Binds a list of FontScaleBean to item_font_scale rows, showing each name. Every bound row gets a
 * FontScaleClickListener holding the callback and that row's bean. The list is kept as passed in,
 * so the adapter reads it live.
 */
package com.lorvaria.base.utils.magnify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.FontScaleClickListener;

/** The font-scale ("magnify") list: one row per FontScaleBean; a click on a row hands its bean to the callback. */
public class FontScaleAdapter extends RecyclerView.Adapter<FontScaleAdapter.ViewHolder> {
    public static class FontScaleBean {
        public final String name;

        public FontScaleBean(String name) {
            this.name = name;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static and shared by all holders; getItemViewType returns it for every position, so the
         * list has a single view type.
         */
        public static int itemType = 0;
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_font_scale);
        }
    }

    public final List<FontScaleBean> items;
    public final Function1<FontScaleBean, Unit> callback;

    public FontScaleAdapter(List<FontScaleBean> items, Function1<FontScaleBean, Unit> callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        return ViewHolder.itemType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_scale, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FontScaleBean bean = items.get(position);
        holder.nameView.setText(bean.name);
        // A new listener is set on each bind because a recycled row may now show a different bean.
        holder.itemView.setOnClickListener(new FontScaleClickListener(callback, bean));
    }

    @Override
    public int getItemCount() {
        // Reads the list live, so after changing it the adapter must be told through one of
        // RecyclerView's notify calls.
        return items.size();
    }
}
