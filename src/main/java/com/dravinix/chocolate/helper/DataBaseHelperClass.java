package com.dravinix.chocolate.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravinix.chocolate.model.recipes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's SQLite database: the recipes that ship in assets/recipes.sql, with their favourite
 * flags.
 */
public class DataBaseHelperClass extends SQLiteOpenHelper {

    private static final String DB_NAME = "chocolate.db";
    private static final String SQL_ASSET = "recipes.sql";
    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelperClass(Context context) {
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    /**
     * Makes the database from the shipped recipes on first use (onCreate); an existing one is left
     * alone, with its favourites.
     */
    public void createDataBase() {
        getWritableDatabase();
    }

    public void openDataBase() {
        mDataBase = getWritableDatabase();
    }

    /**
     * Runs the statements of assets/recipes.sql, one a line that ends with ';'. It runs inside
     * SQLiteOpenHelper's transaction, so a failure leaves no half-made database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner statements = new Scanner(mContext.getAssets().open(SQL_ASSET), "UTF-8").useDelimiter(";\\s*\n")) {
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read " + SQL_ASSET, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The recipes at indexes start to end - 1, in id order; empty past the last one.
     */
    public List<recipes> getAllRecipes(int start, int end) {
        return query("SELECT * FROM recipes ORDER BY recipes_id LIMIT ? OFFSET ?",
                String.valueOf(end - start), String.valueOf(start));
    }

    /**
     * The favourite recipes at indexes start to end - 1, in id order.
     */
    public List<recipes> getFavoriteRecipes(int start, int end) {
        return query("SELECT * FROM recipes WHERE isfavourite = 1 ORDER BY recipes_id LIMIT ? OFFSET ?",
                String.valueOf(end - start), String.valueOf(start));
    }

    /**
     * The recipe with this id, or null when there is none.
     */
    public recipes getRecipe(int id) {
        List<recipes> found = query("SELECT * FROM recipes WHERE recipes_id = ?", String.valueOf(id));
        return found.isEmpty() ? null : found.get(0);
    }

    public void addTofavorite(int id) {
        setFavourite(id, true);
    }

    public void deleteFavourite(int id) {
        setFavourite(id, false);
    }

    private void setFavourite(int id, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("isfavourite", favourite ? 1 : 0);
        mDataBase.update("recipes", values, "recipes_id = ?", new String[]{String.valueOf(id)});
    }

    private List<recipes> query(String sql, String... args) {
        List<recipes> list = new ArrayList<>();
        try (Cursor cursor = mDataBase.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(new recipes(
                        cursor.getInt(cursor.getColumnIndexOrThrow("recipes_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("recipe_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("image")),
                        cursor.getString(cursor.getColumnIndexOrThrow("steps")),
                        cursor.getString(cursor.getColumnIndexOrThrow("ingredients")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("isfavourite")) == 1));
            }
        }
        return list;
    }
}
