package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): the
 * banner size.
 */
public enum g {
    BANNER_HEIGHT_50
}
