package com.facebook.ads;

/** Audience Network SDK stand-in (no ad server): the banner size. */
public enum g {
    BANNER_HEIGHT_50
}
