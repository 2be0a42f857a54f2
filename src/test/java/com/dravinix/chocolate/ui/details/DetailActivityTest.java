/*
 * Runs DetailActivity under Robolectric with the real recipe database. open starts it with a
 * recipe id in EXTRA_POSITION and lets the disk work and the looper finish. Each test checks one
 * behaviour: showing a recipe and going up, closing when no id is given, adding and removing a
 * favourite, and the interstitial timer that runs only between resume and pause. The test's own
 * helper reads favourites back to confirm what the screen stored.
 */
package com.dravinix.chocolate.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravinix.chocolate.Background;
import com.dravinix.chocolate.R;
import com.dravinix.chocolate.helper.DataBaseHelperClass;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Opened only by the tests that touch favourites, since its queries need the handle that
     * openDataBase sets.
     */
    private final DataBaseHelperClass database = new DataBaseHelperClass(RuntimeEnvironment.getApplication());

    @Test
    public void showsTheRecipeAndGoesUp() throws Exception {
        DetailActivity activity = open(1).get();
        assertEquals("كيكة الشوكولاتة", text(activity, R.id.textRecipeName));
        assertTrue(text(activity, R.id.descriptionTv).startsWith("اخلطي المكونات"));
        assertTrue(text(activity, R.id.ingredientsTv).contains("نصف كوب كاكاو"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.descriptionParent).getVisibility());
        assertEquals(1, ((FlexboxLayout) activity.findViewById(R.id.flexbox)).getChildCount());
        // Compares the icon by the resource it was made from: the outline icon means recipe 1 is
        // not a favourite.
        assertEquals(R.drawable.ic_favorite_outline, favouriteIcon(activity));
        final ImageView image = activity.findViewById(R.id.imageRecipe);
        // Glide loads off the main thread, so this waits up to two seconds for a BitmapDrawable to
        // appear.
        Background.until(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        // Up navigation is handled here and finishes the screen.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());

        // Recipe 11 has no steps: the description block is hidden.
        assertEquals(View.GONE, open(11).get().findViewById(R.id.descriptionParent).getVisibility());
    }

    @Test
    public void withoutARecipeItClosesWithTheError() {
        // The intent carries no EXTRA_POSITION.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.detail_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonAddsAFavouriteAtOnce() throws Exception {
        DetailActivity activity = open(3).get();
        activity.findViewById(R.id.favourite).performClick();
        // No confirmation when adding: the icon changes at once, and the helper finds recipe 3
        // stored.
        assertEquals(R.drawable.ic_favorite, favouriteIcon(activity));
        database.openDataBase();
        assertEquals(3, database.getFavoriteRecipes(0, 10).get(0).getRecipes_id());
    }

    @Test
    public void removingAFavouriteAsksFirst() throws Exception {
        database.openDataBase();
        // Set before opening, so the screen starts with the filled icon.
        database.addTofavorite(4);
        DetailActivity activity = open(4).get();
        assertEquals(R.drawable.ic_favorite, favouriteIcon(activity));

        activity.findViewById(R.id.favourite).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Cancel leaves the favourite in place; confirm below removes it and restores the outline
        // icon.
        assertTrue(database.getRecipe(4).isFavourite());

        activity.findViewById(R.id.favourite).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertFalse(database.getRecipe(4).isFavourite());
        assertEquals(R.drawable.ic_favorite_outline, favouriteIcon(activity));
    }

    @Test
    public void asksForAdsAndRunsTheInterstitialTimerOnlyWhileResumed() throws Exception {
        ActivityController<DetailActivity> controller = open(2);
        // Expects three log lines under that tag after opening.
        assertEquals(3, ShadowLog.getLogsForTag("AdsStandIn").size());
        // Reads the private handler by reflection to see whether showAddTask is queued.
        Handler timer = ReflectionHelpers.getField(controller.get(), "handler");
        assertTrue(timer.hasCallbacks(controller.get().showAddTask));

        controller.pause();
        // Pausing removes the queued task, so no ad can appear while the screen is not resumed.
        assertFalse(timer.hasCallbacks(controller.get().showAddTask));

        // After the first ad is shown, the next one waits two minutes, not 30 seconds.
        final int[] shown = {0};
        // Swaps in an interstitial that always reports loaded and counts its show calls instead of
        // showing anything.
        ReflectionHelpers.setField(controller.get(), "mInterstitialAd", new InterstitialAd(controller.get()) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0]++;
            }
        });
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Resuming queues the task again, and after 30 seconds it shows the first ad.
        assertEquals(1, shown[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(1, shown[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The next show is 120 seconds after the first: at 90 seconds the count is still 1, and at
        // 120 it becomes 2.
        assertEquals(2, shown[0]);
    }

    private ActivityController<DetailActivity> open(int recipeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.EXTRA_POSITION, recipeId);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        // Lets the recipe load on the disk executor and reach the views before the caller checks
        // them.
        Background.finish();
        return controller;
    }

    private static String text(DetailActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private static int favouriteIcon(DetailActivity activity) {
        // The shadow reports the drawable resource that the button's icon was created from.
        return shadowOf(((FloatingActionButton) activity.findViewById(R.id.favourite)).getDrawable()).getCreatedFromResId();
    }
}
