package com;

/**
 * A place in the tree of request managers.
 */
public interface RequestManagerTreeNode {
}
