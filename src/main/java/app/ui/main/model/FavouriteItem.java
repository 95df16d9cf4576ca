/*
 * Plain mutable holder; the table has no position column, so position exists only in memory.
 */
package app.ui.main.model;

/**
 * One row of the "languages" table: the word, its meaning and the row's position when read.
 */
public class FavouriteItem {
    public String input;
    public String result;
    public int position;

    public FavouriteItem(String input, String result, int position) {
        this.input = input;
        this.result = result;
        this.position = position;
    }
}
