/*
 * Hooks the return of a block item's placement method and, on the server only, forwards each
 * successful placement to StrataBlockEvents.onBlockPlace with the block state now at the target
 * position. Client-side calls, results other than the two accepted ones, and contexts whose entity
 * is not a player are ignored.
 */
package com.cynolia.strata.mixin;

import com.cynolia.strata.StrataBlockEvents;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into BlockItem to catch block placement events.
 */
@Mixin(class_1747.class)
public class BlockItemMixin {

    /**
     * Injecting at RETURN means the placement has already run, so the state read below is the
     * newly placed block.
     */
    @Inject(method = "method_7712", at = @At("RETURN"))
    private void strata$onBlockPlace(
            class_1750 context,
            CallbackInfoReturnable<class_1269> cir) {

        // Only on server side
        if (context.method_8045().method_8608()) {
            return;
        }

        // Check if placement succeeded
        if (cir.getReturnValue() != class_1269.field_21466 &&
            cir.getReturnValue() != class_1269.field_5812) {
            return;
        }

        if (context.method_8045() instanceof class_3218 serverLevel) {
            // Only placements made by a player reach the event, since onBlockPlace takes the
            // player.
            if (context.method_8036() instanceof class_1657 player) {
                class_2338 pos = context.method_8037();

                // Get placed block state
                class_2680 placedState = serverLevel.method_8320(pos);

                // Trigger event
                StrataBlockEvents.onBlockPlace(serverLevel, pos, placedState, player);
            }
        }
    }
}
