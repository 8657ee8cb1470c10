package z2;

/** Stand-in (Mobile Ads SDK): VideoOptions.Builder; a = start muted, b = custom controls requested. */
public final class l_2 {
    public boolean a = true;
    public boolean b;
}
