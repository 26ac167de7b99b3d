/*
 * Adds to Cloth Config tooltip entries after they build their own tooltip. When the entry carries
 * a restricted Feature and ClientRuntime supplies a hint key for it, one hint line is appended.
 * The entry is cast to PolicyOption, so that interface must also be applied to the same target
 * class.
 */
package com.calnotro.legacyfreecam.client.mixin;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.PolicyOption;
import com.calnotro.legacyfreecam.client.PolicyText;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo @Mixin(targets = "me/shedaniel/clothconfig2/gui/entries/TooltipListEntry", remap = false)
public abstract class PolicyTooltipMixin {
    @Inject(method = "getTooltip()Ljava/util/Optional;", at = @At("RETURN"), cancellable = true, require = 1, remap = false) private void appendPolicy(CallbackInfoReturnable<Optional<Component[]>> cir) {
        Feature feature = ((PolicyOption) this).restriction();
        if (feature == null) return;
        String key = ClientRuntime.policyHint(feature);
        if (key == null) return;
        // An empty Optional becomes a zero-length array, so the hint is then the only line. For
        // example, two existing lines are copied into a three-slot array with the hint at index 2.
        Component[] lines = cir.getReturnValue().orElseGet(() -> new Component[0]);
        Component[] tooltip = Arrays.copyOf(lines, lines.length + 1);
        tooltip[lines.length] = PolicyText.hint(key);
        cir.setReturnValue(Optional.of(tooltip));
    }
}
