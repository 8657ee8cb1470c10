package app.message;

/**
 * What the bar manager tells a bar: to dismiss itself when its time is up.
 */
public interface BarCallback {
    /**
     * event gives the reason; the bar manager's timeout sends 2.
     */
    void dismiss(int event);
}
