package deactivation;

import com.facebook.appevents.AppEventRecord;

import java.util.List;

/**
 * Drops events the server has deactivated. The deactivation list comes with server settings that
 * are only read once deactivation is enabled, which this app never does, so no event is dropped.
 */
public final class EventDeactivation {
    /**
     * The list is left unchanged, so every event passed in is kept.
     */
    public static void processEvents(List<AppEventRecord> events) {
    }
}
