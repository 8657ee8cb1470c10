package overlay;

import java.util.HashMap;

/** Stand-in (Mobile Ads SDK): the overlay event dispatcher and its session state. */
public class OverlayEventHandler {
    public String sessionId;
    public Object sessionData;
    public boolean active;

    public void dispatch(String event) {
    }

    public void dispatchWithParams(String event, HashMap params) {
    }
}
