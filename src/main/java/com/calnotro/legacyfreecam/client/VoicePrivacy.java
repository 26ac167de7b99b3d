/*
 * Voice stays at the body exactly when server policy locks CAMERA_VOICE.
 */
package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;

public final class VoicePrivacy {
    private VoicePrivacy() {}

    public static boolean bodyOnly() { return !ClientRuntime.canEdit(Feature.CAMERA_VOICE); }
}
