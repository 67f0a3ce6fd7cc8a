package com;

/**
 * Bytes given at construction and read back through getBytes.
 */
public abstract class ByteArrayWrapper {
    public ByteArrayWrapper(byte[] bytes) {
    }

    public abstract byte[] getBytes();
}
