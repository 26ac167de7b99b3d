// Stand-in for NeoForge's NetworkRegistry: carries payloads through the registered channel.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.function.BiConsumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NetworkRegistry {
    private static ResourceLocation id;
    private static StreamCodec codec;
    private static BiConsumer handler;

    public static void register(ResourceLocation channel, StreamCodec channelCodec, BiConsumer channelHandler) {
        id = channel;
        codec = channelCodec;
        handler = channelHandler;
    }

    // Ignores the connection and compares with the one registered id, unlike NeoForge, which
    // checks what that connection negotiated.
    public static boolean hasChannel(ClientPacketListener connection, ResourceLocation channel) { return channel.equals(id); }

    public static void deliver(PacketFlow flow, Player player, CustomPacketPayload payload) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        System.out.println(flow + " " + id + " " + Arrays.toString(bytes));
        handler.accept(codec.decode(new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes))), new IPayloadContext(flow, player));
    }
}
