package viewcompat;

/** The insets' state (androidx WindowInsetsCompat.Impl): the insets, and consuming them. */
public final class InsetsState {
    private final DescriptorParcel owner;

    public InsetsState(DescriptorParcel owner) {
        this.owner = owner;
    }

    public Object getInsets() {
        return java.util.Arrays.asList(owner.getInsetLeft(), owner.getInsetTop(), owner.getInsetRight(), owner.getInsetBottom());
    }

    public DescriptorParcel consumeInsets() {
        return new DescriptorParcel(0, 0, 0, 0);
    }
}
