package viewcompat;

/** The insets' state (androidx WindowInsetsCompat.Impl): the insets, and consuming them. */
public final class InsetsState {
    private final WindowInsetsCompat owner;

    public InsetsState(WindowInsetsCompat owner) {
        this.owner = owner;
    }

    public Object getInsets() {
        // Order is left, top, right, bottom.
        return java.util.Arrays.asList(owner.getInsetLeft(), owner.getInsetTop(), owner.getInsetRight(), owner.getInsetBottom());
    }

    public WindowInsetsCompat consumeInsets() {
        // A fresh all-zero insets; the owner itself is unchanged.
        return new WindowInsetsCompat(0, 0, 0, 0);
    }
}
