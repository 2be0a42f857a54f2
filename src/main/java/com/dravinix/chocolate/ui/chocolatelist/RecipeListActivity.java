/*
 * Shows a paged recipe list driven by RecipeListViewModel. The activity asks the view model for a
 * page, the recipe list LiveData hands it to RecipesAdapter.replaceData, and the title and
 * open-recipe event reach the screen through two more observers. The scroll listener and the menu
 * both read the adapter's count and share mRequestedStart: the listener fetches the next page at
 * the bottom, and the menu clears the adapter and resets the field before asking for page zero of
 * the other list.
 */
package com.dravinix.chocolate.ui.chocolatelist;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.dravinix.chocolate.R;
import com.dravinix.chocolate.model.recipes;
import com.dravinix.chocolate.ui.details.DetailActivity;
import com.dravinix.chocolate.ui.details.RecipeListViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the list of recipes, paged as it scrolls, and one menu item that switches between
 * all recipes (kitchen id 0) and the favourites (-1). A tapped row opens DetailActivity.
 */
public class RecipeListActivity extends AppCompatActivity {
    /**
     * Rows asked for per request; the list tests compare the first page's size with this value.
     */
    static final int PAGE_SIZE = 10;

    private RecipeListViewModel mViewModel;
    private RecipesAdapter mAdapter;
    /** The start of the last page asked for, so that each page is asked for once. */
    private int mRequestedStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The factory is needed because RecipeListViewModel takes the Application;
        // ViewModelProviders keeps the same instance across a configuration change.
        mViewModel = ViewModelProviders.of(this, RecipeListViewModelFactory.getInstance(getApplication()))
                .get(RecipeListViewModel.class);
        // Starts empty; rows arrive only through the recipe list observer below.
        mAdapter = new RecipesAdapter(this, new ArrayList<recipes>(), mViewModel);
        RecyclerView list = findViewById(R.id.recipes);
        list.setAdapter(mAdapter);

        mViewModel.getPageTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                setTitle(title);
            }
        });
        mViewModel.getRecipeList().observe(this, new Observer<List<recipes>>() {
            @Override
            public void onChanged(@Nullable List<recipes> page) {
                mAdapter.replaceData(page);
            }
        });
        mViewModel.getOpenRecipeEvent().observe(this, new Observer<recipes>() {
            @Override
            public void onChanged(@Nullable recipes recipe) {
                Intent intent = new Intent(RecipeListActivity.this, DetailActivity.class);
                // The extra holds the recipe's database id, not its list position; a tap on row 1
                // sends id 2.
                intent.putExtra(DetailActivity.EXTRA_POSITION, recipe.getRecipes_id());
                startActivity(intent);
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The adapter's count is where the next page starts. Example: with 10 rows and
                // mRequestedStart 0, reaching the bottom asks for 10 to 20 and records 10; more
                // scroll events before that page arrives see 10, which is not greater than 10, and
                // ask nothing. Once 2 rows arrive the count is 12, so the next bottom-out asks
                // once for 12 to 22.
                int start = mAdapter.getItemCount();
                if (!recyclerView.canScrollVertically(1) && start > mRequestedStart) {
                    mRequestedStart = start;
                    mViewModel.getKitchenRecipes(mViewModel.getKitchenId().getValue(), start, start + PAGE_SIZE);
                }
            }
        });

        // Only on a fresh start; after a configuration change the kept view model's LiveData
        // delivers its last list to the new observer.
        if (savedInstanceState == null) {
            mViewModel.getKitchenRecipes(0, 0, PAGE_SIZE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recipe_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_favourites) {
            return super.onOptionsItemSelected(item);
        }
        // Kitchen id -1 means the favourites are on screen. From 0 this gives true and asks for
        // -1; from -1 it gives false and asks for 0.
        boolean showFavourites = mViewModel.getKitchenId().getValue() != -1;
        // Both resets must come before the request. If mRequestedStart stayed at, say, 10, the new
        // list's first bottom-out at 10 rows would fail the start > mRequestedStart check and
        // never load its second page.
        mAdapter.clearData();
        mRequestedStart = 0;
        mViewModel.setPageTitle(getString(showFavourites ? R.string.title_favourites : R.string.title_home));
        mViewModel.getKitchenRecipes(showFavourites ? -1 : 0, 0, PAGE_SIZE);
        return true;
    }
}
