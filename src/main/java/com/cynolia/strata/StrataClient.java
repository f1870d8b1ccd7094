package com.cynolia.strata;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;

@Mod(value = "strata", dist = Dist.CLIENT)
public class StrataClient {

    public StrataClient(ModContainer container, IEventBus modEventBus) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        modEventBus.addListener(this::onClientSetup);
        NeoForge.EVENT_BUS.register(new ClientGameEvents());
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        Strata.LOGGER.info("HELLO FROM CLIENT SETUP");
    }

    public static void updateStressCache(int chunkX, int chunkZ, float stress) {
        ClientStressCache.updateStress(chunkX, chunkZ, stress);
    }

    private static class ClientGameEvents {

        @SubscribeEvent
        public void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
            ClientStressCache.clear();
        }

        @SubscribeEvent
        public void onChunkUnload(ChunkEvent.Unload event) {
            if (event.getLevel().isClientSide()) {
                ClientStressCache.removeStress(event.getChunk().getPos().x, event.getChunk().getPos().z);
            }
        }

        @SubscribeEvent
        public void onDebugText(CustomizeGuiOverlayEvent.DebugText event) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                int chunkX = mc.player.chunkPosition().x;
                int chunkZ = mc.player.chunkPosition().z;

                float stress = ClientStressCache.getStress(chunkX, chunkZ);

                // A negative value means no stress has been received for this chunk yet
                if (stress >= 0) {
                    event.getLeft().add(String.format("[Strata] Chunk Stress: %.1f", stress));
                } else {
                    event.getLeft().add("[Strata] Chunk Stress: Waiting for server...");
                }
            }
        }
    }
}
