/*
 * Binds each ModularInner to the item_modular layout by showing its title. The click listener is
 * set in the constructor, so it is in place before any row is bound.
 */
package com.blizzard.toolmodularui.adapter;

import com.blizzard.toolmodularui.bean.ModularInner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvaria.cleaner.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ModularItemClickListener;

/** The modular-UI list: item clicks go through ModularItemClickListener to itemClickHandler. */
public class ModularUiAdapter extends BaseQuickAdapter<ModularInner, BaseViewHolder> {
    /**
     * Left null until a caller assigns it.
     */
    public Function1<ModularInner, Unit> itemClickHandler;

    public ModularUiAdapter(List<ModularInner> data) {
        // The list passed in becomes the adapter's data from the start.
        super(R.layout.item_modular, data);
        setOnItemClickListener(new ModularItemClickListener(this));
    }

    @Override
    protected void convert(BaseViewHolder holder, ModularInner item) {
        holder.setText(R.id.tv_modular_title, item.title);
    }
}
