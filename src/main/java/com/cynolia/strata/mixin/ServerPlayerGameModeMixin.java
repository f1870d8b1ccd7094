/*
 * Hooks the player block-destroy method just before its call to the level's method_8650, and on
 * the server forwards the position, the block state still present there, and the player to
 * StrataBlockEvents.onBlockBreak.
 */
package com.cynolia.strata.mixin;

import com.cynolia.strata.StrataBlockEvents;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into ServerPlayerGameMode to catch block break events.
 */
@Mixin(class_3225.class)
public class ServerPlayerGameModeMixin {

    /**
     * Shadowed player and level owned by this game mode; both are passed through to the break
     * event.
     */
    @Shadow protected class_3222 field_14008;
    @Shadow @Final protected class_3218 field_14007;

    @Inject(method = "method_14266", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3218;method_8650(Lnet/minecraft/class_2338;Z)Z"))
    private void strata$onDestroyBlock(
            class_2338 pos,
            CallbackInfoReturnable<Boolean> cir) {

        // Only on server side
        if (this.field_14007.method_8608()) {
            return;
        }

        // The state is read before the targeted call executes, so it reflects the block as it
        // stood when the break began.
        class_2680 state = this.field_14007.method_8320(pos);
        StrataBlockEvents.onBlockBreak(this.field_14007, pos, state, this.field_14008);
    }
}
