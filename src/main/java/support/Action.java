package support;

/** A merged callback role of app.ads2.AdHelper with no member of its own. */
public interface Action {
}
