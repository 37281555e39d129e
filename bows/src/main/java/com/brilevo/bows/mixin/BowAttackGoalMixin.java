/*
 * Adjusts the class_1380 goal: method_6268 passes doubled values to method_6243, and method_6270
 * ends by zeroing field_6212 of the shadowed class_1588 mob.
 */
package com.brilevo.bows.mixin;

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
	@Shadow @Final private class_1588 field_6576;

	// Doubles the strafe speeds to offset the slowdown applied while drawing the bow
	@ModifyArgs(method = "method_6268()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1335;method_6243(FF)V"))
	private void changeStrafeSpeedToCompensate(Args args) {
		// Each argument is checked and doubled on its own, so 0.5F and -0.5F become 1.0F and
		// -1.0F.
		if (args.get(0) instanceof Float forwardSpeed)
			args.set(0, forwardSpeed * 2);
		if (args.get(1) instanceof Float sidewaysSpeed)
			args.set(1, sidewaysSpeed * 2);
	}

	@Inject(method = "method_6270()V", at = @At(value = "TAIL"))
	private void slowDownWhenStopped(CallbackInfo ci) {
		// At TAIL this overrides whatever method_6270 itself left in the field.
		this.field_6576.field_6212 = 0.0F;
	}
}
