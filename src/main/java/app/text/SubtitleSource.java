package app.text;

import java.util.List;

/**
 * Subtitles as a sorted list of event times and the cues shown at a time.
 */
public interface SubtitleSource {
    int getEventCount();

    /**
     * index runs from 0 to getEventCount() - 1, and times ascend with it.
     */
    long getEventTime(int index);

    // The index of the first event at or after timeUs, or -1 when there is none.
    int findEventIndex(long timeUs);

    List getCues(long timeUs);
}
