package com;

/**
 * The month at each position of the date picker's month list.
 */
public interface MediaItemProvider {
    Month getItem(int position);
}
