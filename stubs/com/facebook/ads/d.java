package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): an
 * ad error. The stand-in ads never fail, so none is made.
 */
public class d {
}
