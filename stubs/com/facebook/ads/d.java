package com.facebook.ads;

/** Audience Network SDK stand-in (no ad server): an ad error. The stand-in ads never fail. */
public class d {
}
