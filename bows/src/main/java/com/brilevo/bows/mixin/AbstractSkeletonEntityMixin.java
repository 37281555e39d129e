/*
 * Changes the class_1547 mob's ranged behaviour in three ways. At the item choice inside
 * method_5964 it may substitute a tier bow based on the stack in class_1304.field_6169. During
 * method_7105 the hand stack loses one point through method_71012 per method_5998 call, and after
 * the projectile is created a stack reporting method_63692 gets one more point and triggers
 * method_6997. method_5951 is extended to also aim the method_5988 object while method_6115 holds.
 */
package com.brilevo.bows.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.brilevo.ExtraBows;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1547.class)
public abstract class AbstractSkeletonEntityMixin extends class_1588 {
	@Shadow public abstract void method_6997();

	protected AbstractSkeletonEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}

	// Picks a bow matching the helmet material the skeleton spawned with
	@ModifyArg(method = "method_5964(Lnet/minecraft/class_5819;Lnet/minecraft/class_1266;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;<init>(Lnet/minecraft/class_1935;)V"), order = 1002)
	private class_1935 becomeDifferentBow(class_1935 defaultItem) {
		// The five checks run in order and the first match decides; NETHERITE_BOW is never chosen
		// here. A mob whose class_1304.field_6169 stack matches class_1802.field_8743 gets
		// IRON_BOW in place of the argument.
		if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8743))
			return ExtraBows.IRON_BOW;
		else if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_61343))
			return ExtraBows.COPPER_BOW;
		else if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8862))
			return ExtraBows.GOLDEN_BOW;
		else if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8283))
			return ExtraBows.STONE_BOW;
		else if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8805))
			return ExtraBows.DIAMOND_BOW;
		// An empty slot or any other item leaves the argument as it was passed in.
		return defaultItem;
	}

	@WrapOperation(method = "method_7105(Lnet/minecraft/class_1309;F)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1547;method_5998(Lnet/minecraft/class_1268;)Lnet/minecraft/class_1799;"))
	private class_1799 damageWeapon(class_1547 instance, class_1268 hand, Operation<class_1799> original) {
		// The wrapped method_5998 runs first so the caller still gets the same stack object;
		// damage is applied to it only while method_63692 reports false.
		class_1799 stack = original.call(instance, hand);
		if (!stack.method_63692())
			stack.method_71012(1, instance, hand);
		return stack;
	}

	@Inject(method = "method_7105(Lnet/minecraft/class_1309;F)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1676;method_61552(Lnet/minecraft/class_1676;Lnet/minecraft/class_3218;Lnet/minecraft/class_1799;DDDFF)Lnet/minecraft/class_1676;", shift = At.Shift.AFTER))
	private void breakWeapon(class_1309 target, float pullProgress, CallbackInfo ci, @Local(ordinal = 0) class_1799 stack) {
		if (stack.method_63692()) {
			// The method_6058 result is both checked and passed to method_71012, so with no hand
			// reported nothing is damaged and method_6997 is not called.
			if (this.method_6058() != null) {
				stack.method_71012(1, this, this.method_6058());
				this.method_6997();
			}
		}
	}

	@Override
	public void method_5951(class_1297 targetEntity, float maxYawChange, float maxPitchChange) {
		super.method_5951(targetEntity, maxYawChange, maxPitchChange);
		// super runs first; the extra method_6226 call happens only while method_6115 holds and
		// only when no mod with the id checked here is loaded.
		if (!FabricLoader.getInstance().isModLoaded("mob-ai-tweaks") && this.method_6115())
			this.method_5988().method_6226(targetEntity, maxYawChange, maxPitchChange);
	}
}
