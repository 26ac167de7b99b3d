/*
 * Wraps a raw byte array as the one custom payload type on the legacyfreecam:control channel. Its
 * codec reads all remaining bytes of a packet and writes them back out unchanged. No length prefix
 * or framing is written, so the payload's extent is whatever the packet buffer holds.
 */
package com.calnotro.legacyfreecam.neoforge;

import io.netty.handler.codec.DecoderException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public final class ControlPayload implements CustomPacketPayload {
    public static final Type<ControlPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("legacyfreecam", "control"));
    public static final StreamCodec<FriendlyByteBuf, ControlPayload> CODEC = new StreamCodec<>() {
        @Override public ControlPayload decode(FriendlyByteBuf buffer) {
            // The whole rest of the buffer is the payload, so a 1-byte or 31-byte body is rejected
            // before any byte is read.
            int length = buffer.readableBytes();
            // Payloads are accepted only between 2 and 30 bytes
            if (length < 2 || length > 30) throw new DecoderException("Invalid LegacyFreecam payload length");
            byte[] data = new byte[length];
            buffer.readBytes(data);
            return new ControlPayload(data);
        }

        @Override public void encode(FriendlyByteBuf buffer, ControlPayload payload) { buffer.writeBytes(payload.data); }
    };
    private final byte[] data;

    public ControlPayload(byte[] data) { this.data = data; }

    public byte[] data() { return data; }

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
