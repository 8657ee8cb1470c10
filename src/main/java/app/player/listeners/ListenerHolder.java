/*
 * Holds one object, fixed at construction, behind the Holder interface. The object is an
 * insertion-ordered set of entries, a TimedStore in a given unit or in minutes, or a MainActivity.
 * Callers must know which constructor they used, because the field is typed only as Object.
 */
package app.player.listeners;

import com.zenlavex.hdvideo.playvideo.MainActivity;

import entries.Entry;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import support.Holder;

import timing.TimedStore;

public final class ListenerHolder implements Holder {

    public final Object target;

    public ListenerHolder(int kind) {
        // Kind 2 holds a set of entries; any other kind a store counted in minutes
        if (kind != 2) {
            this.target = new TimedStore(TimeUnit.MINUTES);
            return;
        }
        // LinkedHashSet keeps entries in insertion order and ignores duplicates.
        this.target = new LinkedHashSet<>();
    }

    public ListenerHolder(MainActivity listener) {
        this.target = listener;
    }

    public ListenerHolder(TimeUnit unit) {

        this.target = new TimedStore(unit);
    }


    /**
     * Synchronized on this holder. This only works when the target is the set built for kind 2;
     * for any other target the cast throws ClassCastException. Removing an entry that is absent
     * leaves the set unchanged.
     */
    public final synchronized void removeEntry(Entry observer) {
        ((Set) this.target).remove(observer);
    }
}
