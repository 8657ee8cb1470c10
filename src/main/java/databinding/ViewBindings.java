package databinding;

import android.view.View;

/** View-binding lookup: the view with {@code id} under {@code root}, or null. */
public final class ViewBindings {

    /**
     * The search also checks root itself; an id matching no view gives null.
     */
    public static View findChildViewById(int id, View root) {
        return root.findViewById(id);
    }
}
