package com.pridevel.karate;

/** How a page lays out what it shows beside its WebView; this app shows nothing beside it. */
public enum LayoutMode {
    NONE
}
