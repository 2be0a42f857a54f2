/*
 * Loads one recipe by position from the database on the disk executor, starting in the
 * constructor, and exposes it through getRecipe as LiveData. Observers see either the recipe, a
 * null after a database failure, or no value at all.
 */
package com.dravinix.chocolate.ui.details;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dravinix.chocolate.helper.DataBaseHelperClass;
import com.dravinix.chocolate.model.recipes;
import com.dravinix.chocolate.utils.AppExecutors;

import timber.log.Timber;

public class RecipeViewModel extends AndroidViewModel {

    private final Context mContext;
    private final MutableLiveData<recipes> mRecipe = new MutableLiveData<>();

    /**
     * The position is passed unchanged to the database lookup; the load begins as soon as the view
     * model is built.
     */
    public RecipeViewModel(final @NonNull Application application, final int position) {
        super(application);
        Timber.d( "Creating viewModel");
        mContext = application.getApplicationContext();

        AppExecutors appExecutors = AppExecutors.getInstance();
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {

                Timber.d("Start parsing Json");
                // A helper is created for this load only, unlike the list view model, which keeps
                // one helper and reuses it.
                DataBaseHelperClass sqlite=new DataBaseHelperClass(mContext);
                // If create or open throws, the error is logged and a null recipe is posted, which
                // closes the screen with the error message.
                try {
                    sqlite.createDataBase();
                    sqlite.openDataBase();
                } catch (Exception e) {
                    Log.e("Exception ","Exception " + e);
                    mRecipe.postValue(null);
                    return;
                }
                // Runs on the executor thread, after the database has opened.
                final recipes recipe = sqlite.getRecipe(position);

                Timber.d( "Json parsing finished");
                // A null lookup posts nothing, so observers then receive no value, unlike the open
                // failure above, which posts null.
                if (recipe != null) {
                    Timber.d( "Json not null");
                    // postValue is used because this code runs off the main thread.
                    mRecipe.postValue(recipe);
                }
            }
        });
    }


    public LiveData<recipes> getRecipe() {
        return mRecipe;
    }
}
