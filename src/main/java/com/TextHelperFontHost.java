package com;

/**
 * A font callback host that owns a text helper.
 */
public class TextHelperFontHost implements TypefaceCallback.Host {
    public TextHelper textHelper;
}
