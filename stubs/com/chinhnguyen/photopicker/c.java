package com.chinhnguyen.photopicker;

/** Photo picker library replacement: the pick mode, one photo or several. */
public enum c {
    SINGLE, MULTI
}
