// Stand-in for NeoForge's RegisterPayloadHandlersEvent and its registrar.
package net.neoforged.neoforge.network.event;

import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class RegisterPayloadHandlersEvent extends Event {
    /**
     * Ignores the version, unlike NeoForge's registrar.
     */
    public RegisterPayloadHandlersEvent registrar(String version) { return this; }

    public RegisterPayloadHandlersEvent optional() { return this; }

    /**
     * Holds one channel; a later call replaces it.
     */
    public <T extends CustomPacketPayload> void playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        NetworkRegistry.register(type.id(), codec, handler);
    }
}
