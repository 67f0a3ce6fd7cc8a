/*
 * Computes a byte array lazily through the subclass hook computeBytes and holds it only weakly, so
 * after the garbage collector clears it the next getBytes call computes it again under the
 * instance lock.
 */
package com;

import java.lang.ref.WeakReference;

public abstract class CachedBytesHolder extends ByteArrayWrapper {

    /**
     * Shared placeholder whose get returns null, so the first getBytes call always computes.
     */
    public static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes;

    public CachedBytesHolder(byte value[]) {
        super(value);
        this.cachedBytes = emptyRef;
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] result = cachedBytes.get();
            if (result == null) {
                cachedBytes = new WeakReference<>(result = computeBytes());
            }
            return result;
        }
    }
}
