/*
 * Pairs two Class objects as a key whose equality and hash depend on both, in order.
 */
package com;

/**
 * A key object that can contain two different classes.
 */
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass of MultiClassKey never
        // equals one.
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        // Both fields must be non-null here and in hashCode, but the no-argument constructor
        // leaves them null.
        if (!first.equals(that.first)) {
            return false;
        }
        return second.equals(that.second);

    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        // The first hash is multiplied by 31 before adding the second, so (A, B) and (B, A)
        // usually hash differently.
        result = 31 * result + second.hashCode();
        return result;
    }
}
