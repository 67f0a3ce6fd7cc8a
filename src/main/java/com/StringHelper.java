package com;

/**
 * Small text helpers shared by the screens.
 */
public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
