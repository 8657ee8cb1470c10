/*
 * Marker interface that extends BaseListener and declares no members of its own.
 */
package app.contract;

import core.BaseListener;

public interface ItemListener extends BaseListener {
}
