package deactivation;

import com.facebook.appevents.f_2;

import java.util.List;

/**
 * Drops events the server has deactivated. The deactivation list comes with server settings that
 * are only read once deactivation is enabled, which this app never does, so no event is dropped.
 */
public final class EventDeactivation {
    public static void processEvents(List<f_2> events) {
    }
}
