/*
 * Drives RecipeListActivity under Robolectric with the real database. The setup starts the
 * activity and uses Background.finish to let the first page load; the tests then check paging, the
 * favourites menu and the one-time open event. Rows are read through the list's view holders, so
 * only rows that are laid out can be checked.
 */
package com.dravinix.chocolate.ui.chocolatelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravinix.chocolate.Background;
import com.dravinix.chocolate.R;
import com.dravinix.chocolate.helper.DataBaseHelperClass;
import com.dravinix.chocolate.ui.details.DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecipeListActivityTest {

    private ActivityController<RecipeListActivity> controller;
    private RecipeListActivity activity;
    private RecyclerView list;

    @Before
    public void startTheLauncher() throws Exception {
        controller = Robolectric.buildActivity(RecipeListActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recipes);
        // Setup only queues the first page. finish waits for the disk executor and then runs the
        // main looper, so the page reaches the adapter before any assertion.
        Background.finish();
    }

    @Test
    public void showsTheRecipesAndAppendsTheNextPageOnceAtTheEnd() throws Exception {
        // The expected strings are the app's Arabic title resources and rows of the shipped data.
        assertEquals("الرئيسية", title());
        assertEquals(RecipeListActivity.PAGE_SIZE, list.getAdapter().getItemCount());
        assertEquals("كيكة الشوكولاتة", rowText(0, R.id.textName));
        // Compares only the first 21 characters, the start of a longer step text.
        assertEquals("اخلطي المكونات الجافة", rowText(0, R.id.textDescription).substring(0, 21));
        final ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageSandwich);
        // Glide decodes on its own threads, so until polls the main looper for up to two seconds
        // before the drawable is checked.
        Background.until(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        list.scrollToPosition(9);
        // Called twice: the scroll listener fires while the first call runs the looper, after that
        // call's latch was queued, so the second call waits for that page request and delivers it.
        Background.finish();
        Background.finish();
        // 10 rows plus the 2 that are left.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        Background.finish();
        Background.finish();
        // The second bottom-out asks once for rows from 12, and the database has none, so the
        // count stays the same.
        assertEquals(12, list.getAdapter().getItemCount());
        // Recipe 11 has no steps: its row shows the ingredients.
        assertEquals("لوح الشوكولاتة بالمكسرات", rowText(10, R.id.textName));
        // trim and split keep only the first line of the ingredients text.
        assertEquals("200 غرام شوكولاتة بالحليب", rowText(10, R.id.textDescription).trim().split("\n")[0]);
    }

    @Test
    public void menuSwitchesToTheFavouritesAndBack() throws Exception {
        // A second helper writes straight to the database file the activity reads, marking recipes
        // 2 and 11.
        DataBaseHelperClass database = new DataBaseHelperClass(activity);
        database.openDataBase();
        database.addTofavorite(2);
        database.addTofavorite(11);
        database.close();

        // The kitchen id is 0 at this point, so the first click switches to the favourites.
        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        Background.finish();
        assertEquals("المفضلة", title());
        // Both favourites are listed in id order, so recipe 2 is row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ترافل الشوكولاتة", rowText(0, R.id.textName));

        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        Background.finish();
        assertEquals("الرئيسية", title());
        // The second click returns to kitchen 0, and a full first page replaces the two
        // favourites.
        assertEquals(RecipeListActivity.PAGE_SIZE, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensItsRecipeOnce() throws Exception {
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 holds recipe id 2, and that id is what the extra carries.
        assertEquals(2, started.getIntExtra(DetailActivity.EXTRA_POSITION, -1));

        // Back from the details screen, the list does not open the recipe again.
        controller.pause().stop().restart().start().resume();
        // The lifecycle round trip makes the observer active again, but SingleLiveEvent cleared
        // its pending flag on the first delivery, so nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tap that lands while the list is being cleared opens nothing.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((RecipesAdapter) list.getAdapter()).clearData();
        // The row's view was taken before clearData, so this click happens while the adapter is
        // empty.
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * findViewHolderForAdapterPosition has no holder for rows that are not laid out, so callers
     * pass visible positions only.
     */
    private String rowText(int position, int viewId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }
}
