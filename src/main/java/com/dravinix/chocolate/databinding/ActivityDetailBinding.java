/*
 * Holds the views of the details layout, each looked up once by id in the constructor, so callers
 * read them as fields instead of searching the tree themselves. DataBinderMapper builds it for
 * activity_detail. The overrides report no variables, no observed fields and no pending work, so
 * executing the bindings changes nothing on screen.
 */
package com.dravinix.chocolate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravinix.chocolate.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The binding of activity_detail, written by hand as the data binding compiler would: the layout
 * has no variables or expressions, so it only holds the views.
 */
public class ActivityDetailBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FloatingActionButton favourite;
    @NonNull
    public final ImageView imageRecipe;
    @NonNull
    public final TextView textRecipeName;
    @NonNull
    public final TextView textOrigin;
    @NonNull
    public final FlexboxLayout flexbox;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final LinearLayout descriptionParent;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView ingredientsTv;

    /**
     * Built by DataBinderMapper.getDataBinder when DataBindingUtil binds activity_detail; root
     * must be that layout's root view, because every lookup below searches only root and its
     * descendants.
     */
    public ActivityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observed local fields to track, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        favourite = root.findViewById(R.id.favourite);
        imageRecipe = root.findViewById(R.id.imageRecipe);
        textRecipeName = root.findViewById(R.id.textRecipeName);
        textOrigin = root.findViewById(R.id.textOrigin);
        flexbox = root.findViewById(R.id.flexbox);
        textView3 = root.findViewById(R.id.textView3);
        textView4 = root.findViewById(R.id.textView4);
        descriptionParent = root.findViewById(R.id.descriptionParent);
        descriptionTv = root.findViewById(R.id.descriptionTv);
        ingredientsTv = root.findViewById(R.id.ingredientsTv);
        // Tags the root view with this binding, so a later DataBindingUtil lookup on the same root
        // finds this object instead of building another one.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused.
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
        // With nothing pending, executePendingBindings has no work to do for this layout.
        return false;
    }
}
