package app.ui.listeners;

import com.elmelix.indonesianspanish.activity.HistoryActivity;

import com.google.gson.reflect.TypeToken;
import app.ui.main.model.HistoryEntry;

import java.util.ArrayList;

// Captures the generic list type used to read the saved history back from JSON.
public class HistoryTypeToken extends TypeToken<ArrayList<HistoryEntry>> {
    public final HistoryActivity activity;

    /**
     * The activity is only held here; the captured type comes from the superclass type argument.
     */
    public HistoryTypeToken(HistoryActivity activity) {
        this.activity = activity;
    }
}
