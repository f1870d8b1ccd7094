package com.cynolia.strata.mixin;

import com.cynolia.strata.StrataBlockEvents;

import java.util.List;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into Explosion to catch explosion events.
 * <p>
 * After the explosion has run, the affected block positions are passed on to our event.
 */
@Mixin(class_1927.class)
public abstract class ExplosionMixin {
    @Shadow private class_1937 field_9187;

    @Shadow
    public abstract List<class_2338> method_8346();

    @Shadow
    public abstract class_243 method_55109();

    /**
     * Injected at RETURN, so the event runs after the explosion's work in this method is done.
     */
    @Inject(method = "method_8348", at = @At("RETURN"))
    private void strata$onExplosion(CallbackInfo ci) {
        // Only on server side
        if (this.field_9187.method_8608()) {
            // Explosions in a client-side level raise no event.
            return;
        }

        // Only if the explosion affects any blocks
        List<class_2338> blocks = this.method_8346();
        // Both null and empty are treated as "no blocks affected", and no event is raised.
        if (blocks == null || blocks.isEmpty()) {
            return;
        }

        // Get explosion center
        class_2338 center = class_2338.method_49638(this.method_55109());

        // Trigger event
        StrataBlockEvents.onExplosionDetonate(this.field_9187, center, blocks);
    }
}
