package com.facebook.ads;

/** Audience Network stand-in (no ad server): an ad error. */
public class AdError {
}
