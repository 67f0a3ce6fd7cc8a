/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com;

public interface ItemMarker {
}
