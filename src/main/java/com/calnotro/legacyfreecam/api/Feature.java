package com.calnotro.legacyfreecam.api;

/**
 * Each constant's ordinal + 1 is its byte in a POLICY packet, so adding a constant lengthens the
 * packet.
 */
public enum Feature {
    /** Hearing voice chat at the camera. */
    CAMERA_VOICE
}
