package com.facebook.appevents;

import org.json.JSONObject;

/**
 * One app event: its JSON, whether it was logged implicitly and the checksum taken of its JSON
 * text when it was made (null when none).
 */
public final class AppEventRecord {
    /**
     * Kept by reference, so later edits to the passed JSONObject show through this field.
     */
    public final JSONObject jsonObject;
    public final boolean isImplicit;
    public final String checksum;

    public AppEventRecord(JSONObject json, boolean implicit, String checksum) {
        this.jsonObject = json;
        this.isImplicit = implicit;
        this.checksum = checksum;
    }
}
