/*
 * Hooks Plasmo Voice's per-player server info lookup so that, in VoicePrivacy's body-only mode,
 * the freecam permission reads as denied. @Pseudo lets the mixin load even when Plasmo Voice is
 * absent.
 */
package com.calnotro.legacyfreecam.client.mixin;

import com.calnotro.legacyfreecam.client.VoicePrivacy;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo @Mixin(targets = "su/plo/voice/client/connection/VoiceServerInfo$VoiceServerPlayerInfo", remap = false)
public abstract class PlasmoVoiceMixin {
    @Inject(method = "get", at = @At("HEAD"), cancellable = true, require = 1, remap = false)
    private void restrictCamera(String key, CallbackInfoReturnable<Optional<Boolean>> cir) {
        // Only this key is overridden, with a present Optional holding false. Every other key, or
        // any key outside body-only mode, reaches the original lookup.
        if (key.equals("pv.allow_freecam") && VoicePrivacy.bodyOnly()) cir.setReturnValue(Optional.of(false));
    }
}
