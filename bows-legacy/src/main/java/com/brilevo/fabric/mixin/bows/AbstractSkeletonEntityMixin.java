/*
 * Makes a skeleton-type mob's ranged attack wear down the stack it fires with, by wrapping the
 * held-stack lookup inside attack. The original lookup runs, then method_7956 takes one point from
 * the stack. That same stack object is returned, so attack continues with it.
 */
package com.brilevo.fabric.mixin.bows;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1547;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1547.class)
public abstract class AbstractSkeletonEntityMixin extends class_1588 {

	/**
	 * Present only so the class compiles against class_1588. Mixin does not copy constructors into
	 * the target class.
	 */
	protected AbstractSkeletonEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Shadow
	public abstract void method_6997();

	// Make sure bows and crossbows take damage when the skeleton shoots them.
	@WrapOperation(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/mob/AbstractSkeletonEntity;getStackInHand(Lnet/minecraft/util/Hand;)Lnet/minecraft/item/ItemStack;"))
	private class_1799 damageWeapon(class_1547 instance, class_1268 hand, Operation<class_1799> original) {
		class_1799 stack = original.call(instance, hand);
		stack.method_7956(1, this, (entity) -> {
			entity.method_6997();
            entity.method_20236(hand);
		});
		if (stack.method_7947() == 0) {
			this.method_6997();
		}
		return stack;
	}
}
