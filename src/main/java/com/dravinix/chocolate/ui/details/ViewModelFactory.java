/*
 * Supplies RecipeViewModel with the Application and an id, which the view model uses as the
 * position of the recipe to load.
 */
package com.dravinix.chocolate.ui.details;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application mApplication;
    private final int mPosition;

    /**
     * Each call builds a new factory carrying its own id.
     */
    public static ViewModelFactory getInstance(Application application, int id) {
        return new ViewModelFactory(application, id);
    }

    private ViewModelFactory(Application application, int id) {
        mApplication = application;
        mPosition = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts RecipeViewModel or any supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(RecipeViewModel.class)) {
            return (T) new RecipeViewModel(mApplication, mPosition);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }


}
