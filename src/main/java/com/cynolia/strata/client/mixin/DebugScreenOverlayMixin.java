package com.cynolia.strata.client.mixin;

import com.cynolia.strata.client.StrataClient;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into DebugScreenOverlay to add the chunk stress line to the F3 screen's left text.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_340.class)
public class DebugScreenOverlayMixin {

    @Inject(method = "method_1835", at = @At("RETURN"))
    private void strata$onDebugText(CallbackInfoReturnable<List<String>> cir) {
        StrataClient.onDebugText(cir.getReturnValue());
    }
}
