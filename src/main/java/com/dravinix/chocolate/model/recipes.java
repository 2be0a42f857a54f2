/*
 * One recipe as DataBaseHelperClass.query reads it from a row. Every field is fixed at
 * construction except the favourite flag, which setIsfavourite changes on this object only, with
 * no write to the database.
 */
package com.dravinix.chocolate.model;

/**
 * One recipe row. image is a drawable's name; steps and ingredients are short HTML.
 */
public class recipes {
    private final int recipes_id;
    private final String recipe_name;
    private final String image;
    private final String steps;
    private final String ingredients;
    /**
     * Not final, unlike the other fields: the only state that can change after the row is read.
     */
    private boolean isfavourite;

    public recipes(int recipes_id, String recipe_name, String image, String steps, String ingredients, boolean isfavourite) {
        this.recipes_id = recipes_id;
        this.recipe_name = recipe_name;
        this.image = image;
        this.steps = steps;
        this.ingredients = ingredients;
        this.isfavourite = isfavourite;
    }

    public int getRecipes_id() {
        return recipes_id;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public String getImage() {
        return image;
    }

    public String getSteps() {
        return steps;
    }

    public String getIngredients() {
        return ingredients;
    }

    public boolean isFavourite() {
        return isfavourite;
    }

    public void setIsfavourite(boolean isfavourite) {
        this.isfavourite = isfavourite;
    }
}
