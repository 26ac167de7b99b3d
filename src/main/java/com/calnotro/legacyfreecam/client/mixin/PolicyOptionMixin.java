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

/**
 * Grafts {@link PolicyOption} onto cloth-config's {@code AbstractConfigListEntry}.
 * When a feature restriction is set and the feature may not be edited, the entry
 * reports itself as not editable and its label is drawn in a dimmed color.
 *
 * <p>The target is {@code @Pseudo}, so the mixin applies only when cloth config is
 * present. The {@code require = 1} guards report an error rather than leaving an
 * injection silently unapplied.
 */
@Pseudo
@Mixin(targets = "me/shedaniel/clothconfig2/api/AbstractConfigListEntry", remap = false)
public abstract class PolicyOptionMixin implements PolicyOption {

    @Unique
    private Feature legacyfreecam$feature;

    @Override
    public void restrict(final Feature feature) {
        this.legacyfreecam$feature = feature;
    }

    @Override
    public Feature restriction() {
        return this.legacyfreecam$feature;
    }

    /**
     * Runs at HEAD so a denied feature forces false before the entry's own check runs. Otherwise
     * the original result stands.
     */
    @Inject(method = "isEditable", at = @At("HEAD"), cancellable = true, require = 1, remap = false)
    private void checkPolicy(final CallbackInfoReturnable<Boolean> cir) {
        if (this.legacyfreecam$feature != null && !ClientRuntime.canEdit(this.legacyfreecam$feature)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "getPreferredTextColor", at = @At("HEAD"), cancellable = true, require = 1, remap = false)
    private void dimLabel(final CallbackInfoReturnable<Integer> cir) {
        if (this.legacyfreecam$feature != null && !ClientRuntime.canEdit(this.legacyfreecam$feature)) {
            // Opaque gray in ARGB form replaces the usual label color only while editing is
            // denied.
            cir.setReturnValue(0xFFA0A0A0);
        }
    }
}
