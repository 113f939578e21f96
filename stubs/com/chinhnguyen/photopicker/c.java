package com.chinhnguyen.photopicker;

/**
 * Small working replacement for the photo picker library, which is not served here: the pick
 * mode, one photo or several.
 */
public enum c {
    SINGLE, MULTI
}
