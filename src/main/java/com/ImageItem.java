package com;

/**
 * One gallery image: its file path, its album name and how often it is in the selection.
 */
public class ImageItem {
    public String path;
    public String name;
    public int selectedCount;
}
