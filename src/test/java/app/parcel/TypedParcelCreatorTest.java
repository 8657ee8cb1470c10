package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import app.common.ValueParcel;
import app.service.ClientRequest;
import app.track.NamedIntParcel;

import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The writers and the creator's cases must agree on field ids and sizes.
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    @Test
    public void clientRequestAndNamedParcelReadBackWhatWasWritten() {
        ClientRequest request = new ClientRequest(1, 2, 3, "text", null,
                new Scope[] {new Scope(7, "scope")}, null, null,
                new ValueParcel[] {new ValueParcel(5, 9L, "value")}, null, true, 4, false, "second");
        Parcel parcel = Parcel.obtain();
        TypedParcelCreator.writeToParcel(request, parcel, 0);
        new NamedIntParcel("name", 6).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        ClientRequest read = (ClientRequest) new TypedParcelCreator(24).createFromParcel(parcel);
        NamedIntParcel named = NamedIntParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertArrayEquals(new Object[] {1, 2, 3, "text", true, 4, false, "second"}, new Object[] {read.firstInt,
                read.secondInt, read.thirdInt, read.text, read.firstFlag, read.fourthInt, read.secondFlag, read.secondText});
        assertEquals("scope", read.scopes[0].scopeUri);
        assertEquals(7, read.scopes[0].number);
        assertEquals(9L, read.values[0].longValue);
        assertEquals("value", read.values[0].name);
        assertNull(read.otherValues);
        assertEquals("name", named.name);
        assertEquals(6, named.index);
    }
}
