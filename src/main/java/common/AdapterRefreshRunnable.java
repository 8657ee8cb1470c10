package common;

import androidx.recyclerview.widget.RecyclerView;

/** Refreshes a list, by kind: 3 redraws the folder list after its items were handed in again. */
public final class AdapterRefreshRunnable implements Runnable {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public AdapterRefreshRunnable(int kind, RecyclerView.Adapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Every kind redraws the whole list; kind itself is never read here.
        adapter.notifyDataSetChanged();
    }
}
