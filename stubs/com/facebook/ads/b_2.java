package com.facebook.ads;

/** Audience Network SDK stand-in (no ad server): an ad. */
public interface b_2 {
}
