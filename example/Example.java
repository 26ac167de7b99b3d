// The start: plays NeoForge's part, a server and its client in one process.
import static com.calnotro.legacyfreecam.api.Feature.CAMERA_VOICE;

import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.VoicePrivacy;
import com.calnotro.legacyfreecam.neoforge.NeoClient;
import com.calnotro.legacyfreecam.neoforge.NeoNetwork;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class Example {
    public static void main(String[] args) {
        // Arguments that are not all digits become the loaded mod ids, and digit-only ones are
        // kept as permission levels for the loop below. So {"freecam", "0"} marks freecam as
        // loaded, which NeoNetwork rejects.
        ModList.get().setLoaded(Arrays.stream(args).filter(arg -> !arg.matches("\\d+")).toList());
        IEventBus modBus = BusBuilder.builder().build(), bus = NeoForge.EVENT_BUS;
        try {
            // NeoNetwork must come first: if it throws IllegalStateException, the run prints the
            // reason and stops before any event is posted.
            new NeoNetwork(modBus);
        } catch (IllegalStateException e) {
            System.out.println("legacyfreecam failed to load: " + e.getMessage());
            return;
        }
        new NeoClient();
        // Posted only after NeoNetwork and NeoClient are built, because a bus reaches only
        // listeners already registered when the event is posted.
        modBus.post(new RegisterPayloadHandlersEvent());
        bus.post(new ServerStartedEvent(new MinecraftServer()));
        ServerPlayer player = new ServerPlayer();
        // The connection is set before LoggingIn because the hello that follows, [0, 1] in
        // ExampleTest's output, travels through a ClientPacketListener to this player.
        Minecraft.getInstance().setConnection(new ClientPacketListener(player));
        bus.post(new ClientPlayerNetworkEvent.LoggingIn());
        for (String level : args) {
            if (!level.matches("\\d+")) continue;
            // Each level gets one tick, and the printed line then shows the client's view. For 0,
            // 2, 0 that is locked, free, locked.
            player.setPermissionLevel(Integer.parseInt(level));
            bus.post(new ServerTickEvent.Post());
            System.out.println(level + ": canEdit " + ClientRuntime.canEdit(CAMERA_VOICE) + ", hint " + ClientRuntime.policyHint(CAMERA_VOICE) + ", bodyOnly " + VoicePrivacy.bodyOnly());
        }
        // A respawn makes the next tick resend an unchanged [1, 1], which is the last line
        // ExampleTest expects.
        bus.post(new PlayerEvent.PlayerRespawnEvent(player));
        bus.post(new ServerTickEvent.Post());
        bus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        Minecraft.getInstance().setConnection(null);
        bus.post(new ClientPlayerNetworkEvent.LoggingOut());
        bus.post(new ServerStoppingEvent());
    }
}
