/*
 * Swaps the stock crossbow a newly initialized class_1604 mob holds for a stone crossbow. The
 * wrapper runs the parent initialize first, so the handed-out equipment already exists when it is
 * checked. It then returns the parent's result unchanged.
 */
package com.brilevo.fabric.mixin.bows;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.brilevo.ExtraBows;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1315;
import net.minecraft.class_1604;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1604.class)
public abstract class PillagerEntityMixin {

	@WrapOperation(method = "initialize", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/mob/IllagerEntity;initialize(Lnet/minecraft/world/ServerWorldAccess;Lnet/minecraft/world/LocalDifficulty;Lnet/minecraft/entity/SpawnReason;Lnet/minecraft/entity/EntityData;Lnet/minecraft/nbt/NbtCompound;)Lnet/minecraft/entity/EntityData;"))
	private class_1315 changeToStoneCrossbow(class_1604 instance, class_5425 serverWorldAccess,
			class_1266 localDifficulty, class_3730 spawnReason, class_1315 entityData, class_2487 nbtCompound,
			Operation<class_1315> original) {
		entityData = original.call(instance, serverWorldAccess, localDifficulty, spawnReason, entityData, nbtCompound);
		// Acts only when method_16219() is true and the method_6047 stack is the item currently in
		// class_1802.field_8399, which ItemRegistryMixin sets to its replacement crossbow.
		if (instance.method_16219() && instance.method_6047().method_31574(class_1802.field_8399)) {
			// Swap the vanilla crossbow for a stone crossbow.
			class_1799 crossbow = ExtraBows.STONE_CROSSBOW.method_7854();
			// Only the enchantment list is carried over, and only when it is non-empty, so an
			// unenchanted crossbow yields a stack with no Enchantments entry. Other data on the
			// old stack is dropped.
			if (!instance.method_6047().method_7921().isEmpty()) {
				// The enchantments should be the same as the original crossbow.
				crossbow.method_7948().method_10566("Enchantments", instance.method_6047().method_7921());
			}
			instance.method_6122(class_1268.field_5808, crossbow);
		}
		return entityData;
	}
}
