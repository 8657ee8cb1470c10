package splash;

/** The splash's end: what runs once the splash ad flow is over. */
public interface SplashListener {
    /**
     * Also called when no network in the order can show a splash ad.
     */
    void onSplashFinished();
}
