/*
 * Makes Simple Voice Chat's freecam check report enabled while VoicePrivacy is in body-only mode.
 */
package com.calnotro.legacyfreecam.client.mixin;

import com.calnotro.legacyfreecam.client.VoicePrivacy;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo @Mixin(targets = "de/maxhenkel/voicechat/integration/freecam/FreecamUtil", remap = false)
public abstract class SimpleVoiceChatMixin {
    @Inject(method = "isFreecamEnabled", at = @At("HEAD"), cancellable = true, require = 1, remap = false) private static void usePlayer(CallbackInfoReturnable<Boolean> cir) {
        // Setting true cancels the original method. Outside body-only mode nothing is set, and the
        // original logic decides.
        if (VoicePrivacy.bodyOnly()) cir.setReturnValue(true);
    }
}
