package config;

/** The package of the app the remote message promotes (the OK button opens its store page). */
public class AppInfo {
    /**
     * Null until something assigns it; being static, it is lost when the process ends.
     */
    public static String packageName;
}
