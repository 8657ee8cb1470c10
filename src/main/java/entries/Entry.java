package entries;

/** An entry of a kind-2 ListenerHolder's set. */
public class Entry {
}
