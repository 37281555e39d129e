/*
 * At the head of class_1297.method_5784, scales the movement argument of class_1308 mobs that
 * report method_6115 and whose method_6030 stack holds STRAFE_SPEED; x and z are multiplied and y
 * is kept.
 */
package com.brilevo.bows.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.brilevo.ExtraBows;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {
	@Inject(method = "method_5784(Lnet/minecraft/class_1313;Lnet/minecraft/class_243;)V", at = @At("HEAD"))
	private void slowDownOnBowUse(class_1313 type, class_243 movement, CallbackInfo ci, @Local(argsOnly = true) LocalRef<class_243> modifiableMovement) {
		// The cast through Object lets the mixin test its runtime type. With 0.25, a movement of
		// (1, -0.08, 1) becomes (0.25, -0.08, 0.25) for the rest of the method.
		if ((Object)this instanceof class_1308 me && me.method_6115() && me.method_6030().method_58694(ExtraBows.STRAFE_SPEED) instanceof Float strafeSpeed)
			modifiableMovement.set(movement.method_18805(strafeSpeed, 1, strafeSpeed));
	}
}
