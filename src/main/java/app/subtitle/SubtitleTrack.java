/*
 * Serves subtitle cues for a playback time from a prebuilt CueIndex. The constructor gathers the
 * event times the index reports into a sorted array, which backs the event count, indexed lookup
 * and search. getCues asks the index for image drafts and for text builders at that time, and
 * applies styles to the builders. It then turns each image draft into a bitmap cue and each text
 * builder into a cleaned, styled cue, with all image cues ahead of text cues in the result.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import app.text.CueBuilder;
import app.text.Cue;
import app.text.SubtitleSource;
import app.util.ArraySearch;

public final class SubtitleTrack implements SubtitleSource {
    public final CueIndex index;
    public final long[] eventTimes;
    public final Map styles;
    public final Map bitmaps;
    public final Map cueMap;

    public SubtitleTrack(CueIndex index, HashMap cueMap, HashMap styles, HashMap bitmaps) {
        this.index = index;
        this.styles = styles;
        this.bitmaps = bitmaps;
        this.cueMap = Collections.unmodifiableMap(cueMap);
        // A TreeSet drops duplicate times and keeps them ascending, so eventTimes is strictly
        // increasing, which the binary search in findEventIndex depends on.
        TreeSet sorted = new TreeSet<>();
        index.collectEventTimes(sorted, false);
        long[] times = new long[sorted.size()];
        int i = 0;
        for (Object t : sorted) {
            times[i++] = (Long) t;
        }
        this.eventTimes = times;
    }

    @Override
    public int getEventCount() {
        return eventTimes.length;
    }

    @Override
    public long getEventTime(int index) {
        return eventTimes[index];
    }

    @Override
    public int findEventIndex(long timeUs) {
        int idx = ArraySearch.binarySearchCeil(eventTimes, timeUs, false);
        // A search result at or past the array length means no event qualifies and is reported as
        // -1; with three event times, a result of 3 returns -1.
        return idx >= eventTimes.length ? -1 : idx;
    }

    @Override
    public List getCues(long timeUs) {
        Map cues = cueMap;
        Map baseStyles = styles;
        ArrayList drafts = new ArrayList<>();
        index.collectImages(timeUs, index.regionId, drafts);
        // Being a TreeMap, the builders are later walked in ascending key order, which fixes the
        // order of the text cues.
        TreeMap textOutputs = new TreeMap<>();
        index.collectText(timeUs, false, index.regionId, textOutputs);
        // applyStyles receives the builders that collectText has just filled, so it has to run
        // after collectText.
        index.applyStyles(timeUs, cues, baseStyles, index.regionId, textOutputs);

        ArrayList result = new ArrayList<>();
        // Each draft pairs a style key (first) with a bitmap key (second); a draft whose bitmap
        // key has no stored Base64 string is skipped and yields no cue.
        for (Pair entry : (ArrayList<Pair>) drafts) {
            Object bitmapKey = entry.second;
            String bitmapB64 = (String) bitmaps.get(bitmapKey);
            if (bitmapB64 == null) continue;
            byte[] imgBytes = Base64.decode(bitmapB64, Base64.DEFAULT);
            Bitmap imgBitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            // The style found under the draft's first element supplies the position, line, anchor,
            // size and vertical type for the image cue.
            CueStyle css = (CueStyle) baseStyles.get(entry.first);
            float posFrac = css.position;
            float lineFrac = css.line;
            int lineAnchor = css.lineAnchor;
            float width = css.width;
            float height = css.height;
            int alignVal = css.verticalType;
            result.add(new Cue(null, null, null,
                    imgBitmap, lineFrac, 0, lineAnchor, posFrac, 0,
                    Integer.MIN_VALUE, -3.4028235E38f, width, height,
                    false, -16777216, alignVal, 0.0f));
        }

        for (Map.Entry entry : (Set<Map.Entry>) textOutputs.entrySet()) {
            CueStyle css = (CueStyle) baseStyles.get(entry.getKey());
            CueBuilder output = (CueBuilder) entry.getValue();
            CharSequence text = output.text;
            // The cleanup below edits the text in place, so the builder's text has to be a
            // SpannableStringBuilder for this cast to succeed.
            SpannableStringBuilder ssb = (SpannableStringBuilder) text;

            // Text covered by DeletedTextSpan is cut out before whitespace is tidied, so spaces
            // left around a cut are collapsed as well.
            for (DeletedTextSpan span : ssb.getSpans(0, ssb.length(), DeletedTextSpan.class)) {
                ssb.replace(ssb.getSpanStart(span), ssb.getSpanEnd(span), "");
            }

            // Collapse each run of spaces down to a single space.
            for (int i = 0; i < ssb.length(); ++i) {
                if (ssb.charAt(i) == ' ') {
                    int runEnd = i + 1;
                    while (runEnd < ssb.length() && ssb.charAt(runEnd) == ' ') ++runEnd;
                    // runLen counts only the extra spaces, so one space stays: for "a   b", i is
                    // 1, runEnd is 4 and runLen is 2, and deleting 1 to 3 leaves "a b".
                    int runLen = runEnd - (i + 1);
                    if (runLen > 0) {
                        ssb.delete(i, i + runLen);
                    }
                }
            }

            // Runs are already collapsed, so at most one space can lead and a single delete
            // removes it.
            if (ssb.length() > 0 && ssb.charAt(0) == ' ') {
                ssb.delete(0, 1);
            }

            // Drops a space after a line break, so "x\n y" becomes "x\ny"; one delete is enough
            // because runs were collapsed.
            for (int i = 0; i < ssb.length() - 1; ++i) {
                if (ssb.charAt(i) == '\n' && ssb.charAt(i + 1) == ' ') {
                    ssb.delete(i + 1, i + 2);
                }
            }

            // At most one trailing space can remain after collapsing, so one delete removes it.
            if (ssb.length() > 0 && ssb.charAt(ssb.length() - 1) == ' ') {
                ssb.delete(ssb.length() - 1, ssb.length());
            }

            // Removes a space before a line break; i is not moved back, and the character now at i
            // is the break itself.
            for (int i = 0; i < ssb.length() - 1; ++i) {
                if (ssb.charAt(i) == ' ' && ssb.charAt(i + 1) == '\n') {
                    ssb.delete(i, i + 1);
                }
            }

            // Only one trailing newline is removed; if two line breaks end the text, the earlier
            // one stays.
            if (ssb.length() > 0 && ssb.charAt(ssb.length() - 1) == '\n') {
                ssb.delete(ssb.length() - 1, ssb.length());
            }

            // The region's style overwrites the builder's layout fields before build, so these
            // values take precedence over anything set during collection.
            output.line = css.line;
            output.lineType = css.lineType;
            output.lineAnchor = css.lineAnchor;
            output.position = css.position;
            output.size = css.width;
            output.textSize = css.textSize;
            output.textSizeType = css.textSizeType;
            output.verticalType = css.verticalType;

            result.add(output.build());
        }
        return result;
    }
}
