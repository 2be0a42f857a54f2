/*
 * Checks the database helper against the shipped recipe data under Robolectric: page bounds,
 * favourite flags, unknown ids, and that reopening keeps the favourites. Before each test the
 * helper is created and opened, because the query methods use the handle that openDataBase sets.
 */
package com.dravinix.chocolate.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravinix.chocolate.model.recipes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperClassTest {

    private final DataBaseHelperClass database = new DataBaseHelperClass(RuntimeEnvironment.getApplication());

    @Before
    public void open() {
        database.createDataBase();
        database.openDataBase();
    }

    @Test
    public void pagesCoverStartToEndMinusOneAndAreEmptyPastTheLastRow() {
        // Indexes 5 to 10 become LIMIT 5 OFFSET 5, so the page holds ids 6 to 10.
        List<recipes> second = database.getAllRecipes(5, 10);
        assertEquals(5, second.size());
        assertEquals(6, second.get(0).getRecipes_id());
        assertEquals(10, second.get(4).getRecipes_id());
        // The data has 12 rows, so LIMIT 10 OFFSET 10 returns only the last two, and an offset of
        // 20 returns none.
        assertEquals(2, database.getAllRecipes(10, 20).size());
        assertTrue(database.getAllRecipes(20, 30).isEmpty());
    }

    @Test
    public void aFavouriteIsListedFlaggedAndRemoved() {
        database.addTofavorite(7);
        assertEquals(7, database.getFavoriteRecipes(0, 10).get(0).getRecipes_id());
        assertTrue(database.getRecipe(7).isFavourite());
        assertFalse(database.getRecipe(8).isFavourite());

        database.deleteFavourite(7);
        // Empty after the removal, so no other row read here carries the favourite flag.
        assertTrue(database.getFavoriteRecipes(0, 10).isEmpty());
        assertFalse(database.getRecipe(7).isFavourite());
    }

    @Test
    public void anUnknownRecipeIsNull() {
        assertNull(database.getRecipe(99));
    }

    @Test
    public void aSecondCreateKeepsTheFavourites() {
        database.addTofavorite(5);
        // Closing releases the open handle, so the second helper opens the same file. onCreate
        // does not run again, so the flag set above survives and the count stays at 12, which
        // shows the rows were not inserted twice.
        database.close();

        DataBaseHelperClass again = new DataBaseHelperClass(RuntimeEnvironment.getApplication());
        again.createDataBase();
        again.openDataBase();
        assertTrue(again.getRecipe(5).isFavourite());
        assertEquals(12, again.getAllRecipes(0, 20).size());
    }
}
