/*
 * Checks that NeoNetwork refuses to load when a mod with id freecam is present. Also checks the
 * length bounds of ControlPayload's codec, using zero-filled buffers of a chosen length.
 */
package com.calnotro.legacyfreecam.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.Unpooled;
import io.netty.handler.codec.DecoderException;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;

class NeoNetworkTest {
    @Test void refusesToLoadBesideFreecam() {
        ModList.get().setLoaded(List.of("freecam"));
        assertEquals("Remove normal Freecam before installing LegacyFreecam", assertThrows(IllegalStateException.class, () -> new NeoNetwork(null)).getMessage());
        // ModList is one shared instance, so it is emptied again for the tests that follow.
        ModList.get().setLoaded(List.of());
    }

    // ExampleTest carries two-byte payloads through the codec both ways
    @Test void codecCarriesTwoToThirtyBytes() {
        assertEquals(30, ControlPayload.CODEC.decode(bytes(30)).data().length);
        // Lengths 1 and 31 fall on either side of the accepted range, and both fail to decode.
        assertThrows(DecoderException.class, () -> ControlPayload.CODEC.decode(bytes(1)));
        assertThrows(DecoderException.class, () -> ControlPayload.CODEC.decode(bytes(31)));
    }

    private static FriendlyByteBuf bytes(int length) { return new FriendlyByteBuf(Unpooled.buffer().writeZero(length)); }
}
