/*
 * At the end of the class_1665 constructor that takes owner, stack and shotFrom, copies shotFrom's
 * RANGED_DAMAGE into field_7571, so a projectile from DIAMOND_CROSSBOW gets 6.0.
 */
package com.brilevo.bows.mixin;

import com.brilevo.ExtraBows;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {
	@Shadow private double field_7571;

	@Inject(method = "<init>(Lnet/minecraft/class_1299;Lnet/minecraft/class_1309;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;Lnet/minecraft/class_1799;)V", at = @At("TAIL"))
	private void setDamageFromComponents(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom, CallbackInfo ci) {
		// A null shotFrom, or one without the component, leaves whatever value the constructor
		// set.
		if (shotFrom != null) {
			if (shotFrom.method_58694(ExtraBows.RANGED_DAMAGE) instanceof Float damage)
				this.field_7571 = damage;
		}
	}
}
