package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): an
 * ad.
 */
public interface b_2 {
}
