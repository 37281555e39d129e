/*
 * Adjusts class_1380's tick and stop. Strafe speeds passed to strafeTo are scaled up, and stop
 * sets the shadowed mob's strafe to zero through method_5962().method_6243(0, 0).
 */
package com.brilevo.mixin.bows;

import net.minecraft.class_1380;
import net.minecraft.class_1588;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1380.class)
public abstract class BowAttackGoalMixin {
    @Shadow
    @Final
    private class_1588 field_6576;

    // Doubles the strafe speeds to offset the movement penalty applied while drawing.
    @ModifyArgs(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/ai/control/MoveControl;strafeTo(FF)V"))
    private void changeStrafeSpeedToCompensate(Args args) {
        // Only arguments that are Float get rescaled; for example, a forward speed of 0.5 becomes
        // 1.0 and a sideways speed of -0.5 becomes -1.0.
        if (args.get(0) instanceof Float forwardSpeed)
            args.set(0, forwardSpeed * 2);
        if (args.get(1) instanceof Float sidewaysSpeed)
            args.set(1, sidewaysSpeed * 2);
    }

    /**
     * Injected at TAIL, so the zero strafe is applied after the original stop logic has finished.
     */
    @Inject(method = "stop", at = @At("TAIL"))
    private void slowDownWhenStopped(CallbackInfo ci) {
        this.field_6576.method_5962().method_6243(0, 0);
    }
}
