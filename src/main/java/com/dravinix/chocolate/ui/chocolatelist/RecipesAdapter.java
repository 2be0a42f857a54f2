/*
 * Binds recipes to RecyclerView rows through data binding. Each row shows an image found by name
 * among the app's drawable resources, the recipe name, and either its steps or its ingredients
 * rendered as HTML. A tapped row sends its recipe to the view model's open-recipe event.
 * replaceData appends items to the held list and clearData empties it, each redrawing every row.
 */
package com.dravinix.chocolate.ui.chocolatelist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravinix.chocolate.databinding.ItemRecipeBinding;
import com.dravinix.chocolate.model.recipes;
import com.dravinix.chocolate.utils.GlideApp;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import timber.log.Timber;

/**
 * Shows recipes in a list. The list passed in is kept and modified in place by replaceData and
 * clearData, so the caller's list changes too.
 */
public class RecipesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private RecipeListViewModel mViewModel;
    private List<recipes> recipesList;

    public RecipesAdapter(Context context, List<recipes> recipesList, RecipeListViewModel viewModel) {
        mContext = context;
        mViewModel = viewModel;
        this.recipesList=recipesList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecipeBinding binding =
                ItemRecipeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecipeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        recipes recipe = recipesList.get(position);
        // The cast holds because onCreateViewHolder only ever returns RecipeViewHolder.
        RecipeViewHolder vh = (RecipeViewHolder) holder;
        String uri = recipe.getImage();
        // getIdentifier looks up a drawable whose name equals the image string and returns 0 if
        // none exists.
        int imageResource = mContext.getResources().getIdentifier(uri, "drawable", mContext.getPackageName());

        //Load image
        GlideApp.with(mContext).load(imageResource).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16))).into(vh.binding.imageSandwich);

        vh.binding.textName.setText(recipe.getRecipe_name());

        //Recipe description
        String details = TextUtils.isEmpty(recipe.getSteps()) ? recipe.getIngredients() : recipe.getSteps();
        // Steps are used when non-empty, otherwise ingredients. From API 24 the flag form of
        // Html.fromHtml is used; earlier versions only have the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            vh.binding.textDescription.setText(Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT));
        }else {
            vh.binding.textDescription.setText(Html.fromHtml(details));
        }

        //Action when the holder is clicked

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured from binding, because the row
                // may have moved since it was bound.
                final int position = holder.getAdapterPosition();
                Timber.d("Position clicked: %s", position);
                // No position while the data is being cleared or refreshed: the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                recipes recipe = recipesList.get(position);
                // Click callbacks run on the main thread, so setValue is allowed here.
                mViewModel.getOpenRecipeEvent().setValue(recipe);
            }
        });

        // Forces the pending bindings to apply now, so the row shows its data in this frame.
        vh.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (recipesList != null) ? recipesList.size() : 0;
    }


    public void replaceData(List<recipes> newRecipes) {
        // New items are added after the existing ones; to show only a new set, call clearData
        // first.
        recipesList.addAll(newRecipes);
        notifyDataSetChanged();
    }
    public void clearData() {

        recipesList.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views directly.
     */
    public class RecipeViewHolder extends RecyclerView.ViewHolder {

        private final ItemRecipeBinding binding;

        public RecipeViewHolder(ItemRecipeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
