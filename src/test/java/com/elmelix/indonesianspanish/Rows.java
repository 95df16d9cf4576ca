/*
 * Test helpers shared by the screen tests: row binds a list's rows so one can be fetched by
 * adapter position, and settle steps a view's animation.
 */
package com.elmelix.indonesianspanish;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/**
 * Lays views out and runs their animation frames, which Robolectric does not draw by itself.
 */
public class Rows {
    // Lays a RecyclerView out on the area it has (a phone-sized one before its first layout), so
    // that its rows can be read and clicked.
    public static View row(RecyclerView recyclerView, int position) {
        // A view that was never laid out reports size 0. Once it has a size, that size is kept, so
        // repeated calls lay it out the same way.
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : 1080;
        int height = recyclerView.getHeight() > 0 ? recyclerView.getHeight() : 1920;
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop(),
                recyclerView.getLeft() + width, recyclerView.getTop() + height);
        // Only rows that fit in the laid-out height are bound. For any other position, or one past
        // the adapter's count, the holder is null and itemView throws NullPointerException.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    // Runs a second of frames, so that a view's scroll animation (an opening drawer) settles.
    public static void settle(View view) {
        // 60 frames of 17 ms is about one second. Each computeScroll lets the view take its next
        // animation step, and idling the looper runs what that step posted.
        for (int frame = 0; frame < 60; frame++) {
            view.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }
}
