package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * The part of the data-binding runtime the app's row bindings use: the root view, the lookup of
 * tagged and id-mapped views, and the dirty-flag rebind cycle.
 */
public abstract class ViewDataBinding {
    public final View root;

    public ViewDataBinding(View root) {
        this.root = root;
    }

    /** Slot 0 is the root, "binding_N" tags fill slot N, ids in viewsWithIds their slot. */
    public static void mapBindings(View view, Object[] views, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int slot = -1;
        // Only the root can take slot 0 through a "layout" tag; a child with such a tag falls
        // through to the id lookup.
        if (isRoot && text != null && text.startsWith("layout")) {
            slot = 0;
        } else if (text != null && text.startsWith("binding_")) {
            // The suffix must be a decimal number below views.length, or the parse or the array
            // index throws.
            slot = Integer.parseInt(text.substring("binding_".length()));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        // The first view mapped to a slot keeps it, and later views for the same slot are ignored.
        if (slot >= 0 && views[slot] == null) {
            views[slot] = view;
        }
        // The walk is depth-first over every descendant, so nested tagged or id-mapped views are
        // found too.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                mapBindings(group.getChildAt(index), views, viewsWithIds, false);
            }
        }
    }

    /** Nothing observes these bindings, so there is no one to tell. */
    public void notifyPropertyChanged() {
    }

    /** The rows are bound on the main thread, so the rebind runs at once. */
    public void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        // Nothing runs without pending flags, so callers must mark a change before requestRebind.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
