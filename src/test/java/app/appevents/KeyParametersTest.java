package app.appevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.m11;

import org.junit.Test;

// AES-GCM parameters written to a key template by AppEventsBridge must parse back the same in
// EventLogger.
public class KeyParametersTest {
    @Test
    public void gcmParametersSurviveTheirKeyTemplate() throws Exception {
        cn builder = new cn(null);
        builder.S(32);
        builder.c = 12;
        builder.d = 16;
        builder.e = l11.c;

        m11 parsed = (m11) EventLogger.keyParser.m(AppEventsBridge.parameterSerializer.h(builder.f0()));

        assertEquals(32, parsed.h);
        assertSame(l11.c, parsed.i);
    }
}
