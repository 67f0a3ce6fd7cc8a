package com;

/**
 * Holds three strings: an app's name, icon address and store link.
 */

public class StringTriple {
    /**
     * No constructor; all three fields start null.
     */
    public String name;
    public String iconUrl;
    public String link;
}
