package app.subtitle;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import app.text.CueBuilder;

/**
 * A node of a subtitle document: shown from startTimeUs to endTimeUs in region regionId, holding
 * text, an image (by id) or child nodes, which use the parent's region unless they name their own.
 */
public final class CueIndex {
    public final long startTimeUs;
    public final long endTimeUs;
    public final String regionId;
    public final String text;
    public final String imageId;
    public final List<CueIndex> children = new ArrayList<>();

    public CueIndex(long startTimeUs, long endTimeUs, String regionId, String text, String imageId) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = regionId;
        this.text = text;
        this.imageId = imageId;
    }

    private boolean isActive(long timeUs) {
        // The interval is half-open, so adjacent nodes never both show. For example, 0–2000000 and
        // 2000000–4000000 at 2000000 show only the second.
        return startTimeUs <= timeUs && timeUs < endTimeUs;
    }

    private String regionOr(String inherited) {
        // A null regionId inherits the parent's region. A named region is passed on to this node's
        // children.
        return regionId != null ? regionId : inherited;
    }

    // Adds every start and end time of this node and its children.
    public void collectEventTimes(TreeSet times, boolean inherited) {
        // The TreeSet drops duplicates, so a time shared by several nodes counts once.
        times.add(startTimeUs);
        times.add(endTimeUs);
        for (CueIndex child : children) {
            child.collectEventTimes(times, inherited);
        }
    }

    // Adds (region, image id) for every image shown at timeUs.
    public void collectImages(long timeUs, String inheritedRegion, List images) {
        // An inactive node hides its whole subtree, even children whose own times cover timeUs.
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOr(inheritedRegion);
        if (imageId != null) {
            images.add(new Pair<>(region, imageId));
        }
        for (CueIndex child : children) {
            child.collectImages(timeUs, region, images);
        }
    }

    // Appends the text shown at timeUs to one CueBuilder per region.
    public void collectText(long timeUs, boolean inherited, String inheritedRegion, Map regionOutputs) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOr(inheritedRegion);
        if (text != null) {
            // Nodes in the same region share one CueBuilder. Their texts are appended in tree
            // order with no separator.
            CueBuilder output = (CueBuilder) regionOutputs.get(region);
            if (output == null) {
                output = new CueBuilder();
                // It must be a SpannableStringBuilder because the appends below cast it back.
                output.text = new SpannableStringBuilder();
                regionOutputs.put(region, output);
            }
            ((SpannableStringBuilder) output.text).append(text);
        }
        for (CueIndex child : children) {
            // Children inherit this node's resolved region, not the one passed in.
            child.collectText(timeUs, inherited, region, regionOutputs);
        }
    }

    // Styles carry no text attributes here: the region layout is applied by the caller.
    public void applyStyles(long timeUs, Map cueMap, Map globalStyles, String inheritedRegion, Map regionOutputs) {
    }
}
