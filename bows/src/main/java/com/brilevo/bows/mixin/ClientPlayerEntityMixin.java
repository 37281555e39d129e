/*
 * Swaps the 0.2F constant in class_746.method_67270 for the STRAFE_SPEED of the stack from
 * method_6030 when it has one, so holding an IRON_BOW yields 0.3F there.
 */
package com.brilevo.bows.mixin;

import com.mojang.authlib.GameProfile;
import com.brilevo.ExtraBows;

import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_742 {
	public ClientPlayerEntityMixin(class_638 world, GameProfile profile) {
		super(world, profile);
	}

	@ModifyConstant(method = "method_67270(Lnet/minecraft/class_241;)Lnet/minecraft/class_241;", constant = @Constant(floatValue = 0.2F))
	private float removeMovementSpeedPenalty(float constant) {
		// The null check comes first so a missing stack falls back to 0.2F instead of failing on
		// method_57353.
		if (this.method_6030() != null && this.method_6030().method_57353().method_58694(ExtraBows.STRAFE_SPEED) instanceof Float strafeSpeed)
			return strafeSpeed;
		return constant;
	}
}
