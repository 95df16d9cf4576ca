/*
 * Renaming input or result would stop history saved earlier from loading into those fields.
 */
package app.ui.main.model;

/**
 * One translation kept in the history; stored with Gson, so the field names are the JSON names.
 */
public class HistoryEntry {
    public String input;
    public String result;

    public HistoryEntry(String input, String result) {
        this.input = input;
        this.result = result;
    }
}
