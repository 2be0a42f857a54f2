/*
 * Holds the three views of one recipe row, looked up once in the constructor, and offers inflate
 * for adapters that create rows. The overrides report no variables and no pending work, so a
 * caller fills the row's views directly.
 */
package com.dravinix.chocolate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravinix.chocolate.R;

/**
 * The binding of item_recipe, written by hand as the data binding compiler would: the layout has
 * no variables or expressions, so it only holds the views.
 */
public class ItemRecipeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSandwich;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textDescription;

    /**
     * Reached through DataBinderMapper when item_recipe is inflated or bound; root must be the
     * row's root view.
     */
    public ItemRecipeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imageSandwich = root.findViewById(R.id.imageSandwich);
        textName = root.findViewById(R.id.textName);
        textDescription = root.findViewById(R.id.textDescription);
        // Tags the row root with this binding, so a later lookup on the same view returns this
        // object.
        setRootTag(root);
    }

    @NonNull
    public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates item_recipe and asks DataBinderMapper for its binding, which is
        // an ItemRecipeBinding, so no cast is needed here. With attachToRoot false the parent only
        // supplies layout params, as a RecyclerView row needs.
        return DataBindingUtil.inflate(inflater, R.layout.item_recipe, root, attachToRoot);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
