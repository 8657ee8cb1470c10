package app.bindings;

import androidx.cardview.widget.CardView;

/** View binding of the ad row layouts, whose root card also carries the id cardLayout. */
public final class ContainerBinding {
    public final int kind;
    public final CardView root;

    /**
     * cardLayout is the same view as root, so it is not kept separately.
     */
    public ContainerBinding(int kind, CardView root, CardView cardLayout) {
        this.kind = kind;
        this.root = root;
    }
}
