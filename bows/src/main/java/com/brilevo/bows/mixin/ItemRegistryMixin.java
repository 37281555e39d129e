/*
 * Hooks class_1802.method_51348, the call ExtraBows.register also goes through, at the settings
 * returned by method_63686, and swaps them for the keys matching method_60656("bow") and
 * method_60656("crossbow").
 */
package com.brilevo.bows.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.brilevo.ExtraBows;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1802.class)
public class ItemRegistryMixin {
	// Gives the vanilla bow and crossbow the ranged damage and strafe speed components
	@ModifyExpressionValue(method = "method_51348(Lnet/minecraft/class_5321;Ljava/util/function/Function;Lnet/minecraft/class_1792$class_1793;)Lnet/minecraft/class_1792;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_63686(Lnet/minecraft/class_5321;)Lnet/minecraft/class_1792$class_1793;"))
	private static class_1792.class_1793 addRangedStatsToVanillaBows(class_1792.class_1793 original, @Local(argsOnly = true) class_5321<class_1792> key) {
		// The replacement ends with method_63686(key) just like the expression it replaces. Both
		// vanilla items get 64, 15, class_3489.field_52381 and STRAFE_SPEED 0.5; RANGED_DAMAGE is
		// 2 for the bow and 3 for the crossbow.
		if (key.method_29177().equals(class_2960.method_60656("bow")))
			return new class_1792.class_1793().method_7895(64).method_61649(15).method_61647(class_3489.field_52381).method_57349(ExtraBows.RANGED_DAMAGE, 2F).method_57349(ExtraBows.STRAFE_SPEED, 0.5F).method_63686(key);
		if (key.method_29177().equals(class_2960.method_60656("crossbow")))
			return new class_1792.class_1793().method_7895(64).method_61649(15).method_61647(class_3489.field_52381).method_57349(ExtraBows.RANGED_DAMAGE, 3F).method_57349(ExtraBows.STRAFE_SPEED, 0.5F).method_63686(key);
		// Every other key keeps the settings built by its caller.
		return original;
	}
}
