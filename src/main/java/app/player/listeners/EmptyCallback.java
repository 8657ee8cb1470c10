package app.player.listeners;

/**
 * Callback whose invoke() does nothing.
 */
public final class EmptyCallback implements callbacks.Callback {
    @Override
    public final void invoke() {
    }
}
