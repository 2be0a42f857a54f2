/*
 * Supplies RecipeListViewModel with the Application its constructor needs, which the plain
 * NewInstanceFactory cannot pass because it only calls no-argument constructors.
 */
package com.dravinix.chocolate.ui.details;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.dravinix.chocolate.ui.chocolatelist.RecipeListViewModel;

public class RecipeListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application mApplication;

    /**
     * Builds a new factory on every call; nothing is cached.
     */
    public static RecipeListViewModelFactory getInstance(Application application) {
        return new RecipeListViewModelFactory(application);
    }

    private RecipeListViewModelFactory(Application application) {
        mApplication = application;

    }

    @SuppressWarnings("unchecked")
    @Override
    public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts RecipeListViewModel or any supertype of it; every other class throws.
        if (modelClass.isAssignableFrom(RecipeListViewModel.class)) {
            return (T) new RecipeListViewModel(mApplication);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }


}
