/*
 * Holds the state of a recipe list screen: a page title, the selected kitchen id, the loaded
 * recipes and a one-shot event for opening a recipe. The constructor sets default values and has
 * the database helper create its database, logging any failure instead of throwing.
 * getKitchenRecipes records the kitchen id on the calling thread, then reads one page of recipes
 * on the disk executor and posts it to the LiveData returned by getRecipeList. The adapter fires
 * the open event through getOpenRecipeEvent.
 */
package com.dravinix.chocolate.ui.chocolatelist;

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
import com.dravinix.chocolate.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecipeListViewModel extends AndroidViewModel {

    private final Context mContext;
    // This is the page title
    private final MutableLiveData<String> pageTitle = new MutableLiveData<>();
    private final MutableLiveData<Integer> kitchen_id = new MutableLiveData<>();

    private final MutableLiveData<List<recipes>> mObservableRecipes;
    private DataBaseHelperClass sqlite;

    /**
     * Fired when a recipe should be opened.
     */
    private final SingleLiveEvent<recipes> mOpenRecipeEvent = new SingleLiveEvent<>();


    public RecipeListViewModel(@NonNull Application application) {
        super(application);
        Timber.d( "Creating viewModel");
        // Defaults are set with setValue here, so the title and a kitchen id of 0 are present
        // before anything observes them.
        pageTitle.setValue("الرئيسية");
        kitchen_id.setValue(0);
        mContext = application.getApplicationContext();
        mObservableRecipes = new MutableLiveData<>();
        sqlite=new DataBaseHelperClass(mContext);
        try {
            sqlite.createDataBase();
        } catch (Exception e) {
            Log.e("Exception ","Exception " + e);
        }



    }

    public LiveData<String> getPageTitle() {
        return pageTitle;
    }

    public LiveData<Integer> getKitchenId() {
        return kitchen_id;
    }

    /**
     * Force a title change.
     */
    public void setPageTitle(String title) {
        pageTitle.postValue(title);
    }

    public void getKitchenRecipes(final int kitchenId,final int start, final int end) {
        // LiveData.setValue must run on the main thread, so this method must be called from the
        // main thread; the query itself runs elsewhere.
        kitchen_id.setValue(kitchenId);
        AppExecutors appExecutors = AppExecutors.getInstance();
        // A new list is built for each call, so every posted value is a separate list object.
        final List<recipes> recipesList=new ArrayList<recipes>();
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {

                Timber.d("Start parsing Json");

                // The shared helper is opened and closed around each read.
                sqlite.openDataBase();
                // -1 selects the favorites
                if(kitchenId==-1){
                    recipesList.addAll(sqlite.getFavoriteRecipes(start,end));
                }else{
                    // Every id other than -1, including the default 0, reads through getAllRecipes
                    // with the same start and end.
                    recipesList.addAll(sqlite.getAllRecipes(start,end));
                }
                sqlite.close();

                Timber.d( "Json parsing finished");
                // An empty page posts nothing, so observers keep the previous list; for example, a
                // page past the last recipe leaves the screen unchanged.
                if (!recipesList.isEmpty()) {
                    Timber.d( "Json not null and has "+recipesList.size()+" items");
                    mObservableRecipes.postValue(recipesList);
                }
            }
        });
    }

    public LiveData<List<recipes>> getRecipeList() {
        return mObservableRecipes;
    }


    /**
     * Returned as MutableLiveData so the adapter can set the clicked recipe on it.
     */
    public MutableLiveData<recipes> getOpenRecipeEvent() {
        return mOpenRecipeEvent;
    }
}
