package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers under the names the callers use.
 */
public final class CollectionHelpers {
    // A new mutable list with the elements in their order.
    public static <T> List<T> toMutableList(Collection<? extends T> elements) {
        // Kotlin's toMutableList builds a new list, so editing the result leaves elements
        // unchanged.
        return CollectionsKt.toMutableList(elements);
    }
}
