/*
 * Marker interface that extends BaseBinder and declares no members of its own.
 */
package app.contract;

import core.BaseBinder;

public interface ItemBinder extends BaseBinder {
}
