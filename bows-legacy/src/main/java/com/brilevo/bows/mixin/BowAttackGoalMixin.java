/*
 * Adjusts the ranged bow attack AI. It doubles both strafe inputs the goal passes to the move
 * control each tick, and it zeroes the strafe when the goal stops.
 */
package com.brilevo.bows.mixin;

import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.Monster;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(RangedBowAttackGoal.class)
public abstract class BowAttackGoalMixin {
    @Shadow @Final private Monster actor;

    /**
     * Doubles the arguments of every strafe call in tick: a strafe of (0.5, -0.5) becomes (1.0,
     * -1.0). The instanceof patterns leave any argument that is not a Float unchanged.
     */
    @ModifyArgs(method = "tick()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/control/MoveControl;strafe(FF)V"))
    private void changeStrafeSpeedToCompensate(Args args) {
        if(args.get(0) instanceof Float forward) args.set(0, forward * 2);
        if(args.get(1) instanceof Float sideways) args.set(1, sideways * 2);
    }
    /**
     * Runs after stop has finished and sets both strafe inputs to zero, so the mob does not keep
     * the last strafe the goal issued.
     */
    @Inject(method = "stop()V", at = @At("TAIL"))
    private void slowDownWhenStopped(CallbackInfo ci) {
        actor.getMoveControl().strafe(0.0F,0.0F);
    }
}
