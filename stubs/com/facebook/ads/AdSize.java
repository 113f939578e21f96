package com.facebook.ads;

/** Audience Network stand-in (no ad server): the banner size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
