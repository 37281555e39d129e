/*
 * Changes class_1604 so initEquipment can hand out ExtraBows.STONE_CROSSBOW, and so
 * canUseRangedWeapon accepts every class_1764, including the ModifiedCrossbow subclass.
 */
package com.brilevo.mixin.bows;

import com.brilevo.ExtraBows;

import net.minecraft.class_1604;
import net.minecraft.class_1764;
import net.minecraft.class_1811;
import net.minecraft.class_1935;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1604.class)
public abstract class PillagerEntityMixin {
    @ModifyArg(method = "initEquipment", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;<init>(Lnet/minecraft/item/ItemConvertible;)V"))
    private class_1935 changeToStoneCrossbow(class_1935 item) {
        // When method_16219 returns true, the ItemStack gets ExtraBows.STONE_CROSSBOW; otherwise
        // the original item passes through.
        return ((class_1604) (Object) this).method_16219() ? ExtraBows.STONE_CROSSBOW : item;
    }

    /**
     * require = 0 makes this injection optional if no canUseRangedWeapon target is found. Weapons
     * that are not class_1764 fall through to the original answer.
     */
    @Inject(method = "canUseRangedWeapon", at = @At("HEAD"), cancellable = true, require = 0)
    private void canUseModdedCrossbows(class_1811 weapon, CallbackInfoReturnable<Boolean> cir) {
        if(weapon instanceof class_1764)
            cir.setReturnValue(true);
    }
}
