package com;

/**
 * Holds three strings.
 */

public class StringTriple {
    /**
     * No constructor; all three fields start null.
     */
    public String firstValue;
    public String secondValue;
    public String thirdValue;
}
