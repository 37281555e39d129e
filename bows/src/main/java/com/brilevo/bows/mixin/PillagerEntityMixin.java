/*
 * Mixin into class_1604 that gives the stone crossbow in place of other crossbow items whenever
 * method_58646 returns true, along two paths. The first path rewrites the item argument of
 * class_1799 constructors in method_5964. The second path inspects the main-hand stack after the
 * superclass method_5943 has run. method_25938 is also made to accept any class_1764 weapon.
 */
package com.brilevo.bows.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.brilevo.ExtraBows;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1315;
import net.minecraft.class_1604;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_1935;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1604.class)
public abstract class PillagerEntityMixin {
    @ModifyArg(
            method = "method_5964(Lnet/minecraft/class_5819;Lnet/minecraft/class_1266;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;<init>(Lnet/minecraft/class_1935;)V"
            )
    )
    private class_1935 changeToStoneCrossbow(class_1935 item) {
        // No ordinal is given, so every class_1799 constructor call in method_5964 is affected.
        // When method_58646 is false, the original item passes through unchanged.
        return ((class_1604) (Object) this).method_58646() ? ExtraBows.STONE_CROSSBOW : item;
    }

    // Swaps a vanilla crossbow for the stone crossbow after spawning, keeping its enchantments
    @WrapOperation(
            method = "method_5943(Lnet/minecraft/class_5425;Lnet/minecraft/class_1266;Lnet/minecraft/class_3730;Lnet/minecraft/class_1315;)Lnet/minecraft/class_1315;",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1543;method_5943(Lnet/minecraft/class_5425;Lnet/minecraft/class_1266;Lnet/minecraft/class_3730;Lnet/minecraft/class_1315;)Lnet/minecraft/class_1315;"
            )
    )
    private class_1315 changeToStoneCrossbow(class_1604 instance, class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, Operation<class_1315> original) {
        // The wrapped call runs first so that whatever it puts in the main hand is present for the
        // check below. Its result is returned without change.
        entityData = original.call(instance, world, difficulty, spawnReason, entityData);
        // Only a main-hand stack of class_1802.field_8399 is replaced. Any other item, or
        // method_58646 returning false, leaves the equipment as it is.
        if(instance.method_58646() && instance.method_6047().method_31574(class_1802.field_8399)) {
            class_1799 crossbow = ExtraBows.STONE_CROSSBOW.method_7854();
            // The pattern match skips the copy when the component is absent, so the new stack
            // keeps what method_7854 gave it.
            if(instance.method_6047().method_58694(class_9334.field_49633) instanceof class_9304 enchantments) {
                crossbow.method_57379(class_9334.field_49633, enchantments);
            }
            // Setting field_5808 overwrites the old stack, and no component except the
            // enchantments is carried over.
            instance.method_6122(class_1268.field_5808, crossbow);
        }
        return entityData;
    }

    /**
     * At HEAD, any class_1764 weapon returns true without running the original check, and require
     * = 0 lets a missing target pass without error.
     */
    @Inject(method = "method_25938(Lnet/minecraft/class_1811;)Z", at = @At("HEAD"), cancellable = true, require = 0)
    private void canUseModdedCrossbows(class_1811 weapon, CallbackInfoReturnable<Boolean> cir) {
        if(weapon instanceof class_1764) cir.setReturnValue(true);
    }
}
