/*
 * Runs the policy mixin handlers without a game. Each mixin is subclassed so that an instance
 * exists, and handle calls a handler by name through reflection, with a new callback added as the
 * last argument. ClientRuntime's locked set is static, so each test sets it first with
 * lockCameraVoice instead of relying on test order.
 */
package com.calnotro.legacyfreecam.client.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.PolicyOption;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Optional;

import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PolicyMixinsTest {
    static class Entry extends PolicyOptionMixin {}
    /**
     * Its restriction is always CAMERA_VOICE and restrict does nothing, so the tooltip handler
     * always sees a restricted entry.
     */
    static class TooltipEntry extends PolicyTooltipMixin implements PolicyOption {
        @Override public void restrict(Feature feature) {}
        @Override public Feature restriction() { return Feature.CAMERA_VOICE; }
    }
    static class PlayerInfo extends PlasmoVoiceMixin {}

    @Test void restrictedEntryIsLockedAndDimmed() throws Exception {
        lockCameraVoice(1);
        Entry entry = new Entry();
        // An entry with no restriction is left alone even while the feature is locked.
        assertFalse(handle(entry, "checkPolicy", true).isCancelled());
        entry.restrict(Feature.CAMERA_VOICE);
        assertEquals(false, handle(entry, "checkPolicy", true).getReturnValue());
        assertEquals(0xFFA0A0A0, handle(entry, "dimLabel", -1).getReturnValue());
        lockCameraVoice(0);
        assertFalse(handle(entry, "checkPolicy", true).isCancelled());
    }

    @Test void lockedEntryTooltipEndsWithTheHint() throws Exception {
        lockCameraVoice(1);
        Component line = Component.translatable("option.tooltip"), hint = Component.translatable("legacyfreecam.policy.locked");
        assertArrayEquals(new Component[] {line, hint}, handle(new TooltipEntry(), "appendPolicy", Optional.of(new Component[] {line})).getReturnValue().orElseThrow());
    }

    @Test void voiceIsHeardAtTheBodyWhileCameraVoiceIsLocked() throws Exception {
        lockCameraVoice(1);
        assertTrue(handle(SimpleVoiceChatMixin.class, "usePlayer", false).getReturnValue());
        assertEquals(Optional.of(false), handle(new PlayerInfo(), "restrictCamera", Optional.of(true), "pv.allow_freecam").getReturnValue());
        // Other permission names pass through uncancelled; only pv.allow_freecam is answered
        // false.
        assertFalse(handle(new PlayerInfo(), "restrictCamera", Optional.of(true), "pv.allow_activation").isCancelled());
    }

    private static void lockCameraVoice(int locked) { ClientRuntime.receive(new byte[] {1, (byte) locked}); }

    private static <R> CallbackInfoReturnable<R> handle(Object target, String handler, R value, Object... arguments) throws Exception {
        // A Class target names the mixin directly, for a static handler, where invoke ignores the
        // receiver. Otherwise the mixin is the target's direct superclass.
        Class<?> mixin = target instanceof Class<?> type ? type : target.getClass().getSuperclass();
        // The first declared method with that name is taken, so handler names must not be
        // overloaded within a mixin.
        Method method = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
        method.setAccessible(true);
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(handler, true, value);
        Object[] all = Arrays.copyOf(arguments, arguments.length + 1);
        all[arguments.length] = cir;
        method.invoke(target, all);
        return cir;
    }
}
