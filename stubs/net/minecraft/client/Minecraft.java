// Stand-in for Minecraft's client: its connection, set by the host.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return connection; }

    public void setConnection(ClientPacketListener listener) { connection = listener; }
}
