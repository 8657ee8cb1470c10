package app.player.listeners;

/**
 * Callback whose c() does nothing.
 */
public final class EmptyCallback implements j6.j_2 {
    @Override
    public final void c() {
    }
}
