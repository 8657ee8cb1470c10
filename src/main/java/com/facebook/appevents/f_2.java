package com.facebook.appevents;

import org.json.JSONObject;

/**
 * One app event: its JSON (a), whether it was logged implicitly (b) and the checksum taken of its
 * JSON text when it was made (e, null when none).
 */
public final class f_2 {
    public final JSONObject a;
    public final boolean b;
    public final String e;

    public f_2(JSONObject json, boolean implicit, String checksum) {
        this.a = json;
        this.b = implicit;
        this.e = checksum;
    }
}
