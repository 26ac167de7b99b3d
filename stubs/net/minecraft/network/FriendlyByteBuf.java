// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public final class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public int readableBytes() { return source.readableBytes(); }

    public void readBytes(byte[] bytes) { source.readBytes(bytes); }

    public void writeBytes(byte[] bytes) { source.writeBytes(bytes); }
}
