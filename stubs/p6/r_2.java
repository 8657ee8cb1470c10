package p6;

/** Stand-in (Mobile Ads SDK): VideoOptions. */
public final class r_2 {
    public final boolean startMuted;
    public final boolean customControlsRequested;

    public r_2(z2.l_2 builder) {
        startMuted = builder.startMuted;
        customControlsRequested = builder.customControlsRequested;
    }
}
