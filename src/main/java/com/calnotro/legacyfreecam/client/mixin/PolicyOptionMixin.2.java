package com.calnotro.legacyfreecam.client.mixin;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.PolicyOption;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo @Mixin(targets = "me/shedaniel/clothconfig2/api/AbstractConfigListEntry", remap = false)
public abstract class PolicyOptionMixin implements PolicyOption {
    @Unique private Feature legacyfreecam$feature;

    @Override public void restrict(Feature feature) { legacyfreecam$feature = feature; }

    @Override public Feature restriction() { return legacyfreecam$feature; }

    @Inject(method = "isEditable", at = @At("HEAD"), cancellable = true, require = 1, remap = false) private void checkPolicy(CallbackInfoReturnable<Boolean> cir) {
        if (legacyfreecam$feature != null && !ClientRuntime.canEdit(legacyfreecam$feature)) cir.setReturnValue(false);
    }

    @Inject(method = "getPreferredTextColor", at = @At("HEAD"), cancellable = true, require = 1, remap = false) private void dimLabel(CallbackInfoReturnable<Integer> cir) {
        if (legacyfreecam$feature != null && !ClientRuntime.canEdit(legacyfreecam$feature)) cir.setReturnValue(0xFFA0A0A0);
    }
}
