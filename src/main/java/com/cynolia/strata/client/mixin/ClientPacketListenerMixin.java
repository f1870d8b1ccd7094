package com.cynolia.strata.client.mixin;

import com.cynolia.strata.ClientStressCache;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into ClientPacketListener to clear the stress cache on disconnect.
 * <p>
 * This prevents stale stress data from leaking across server disconnections.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ClientPacketListenerMixin {

    /**
     * Runs at HEAD, before any of the target method's own code, so the cache is emptied however
     * that method then returns.
     */
    @Inject(method = "method_10839", at = @At("HEAD"))
    private void strata$onDisconnect(CallbackInfo ci) {
        // Chunk coordinates repeat across servers, so old entries would otherwise show for the
        // next one.
        ClientStressCache.clear();
    }
}
