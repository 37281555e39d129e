/*
 * Mixin into class_4836 that swaps the item built in method_24702 for the golden crossbow and
 * makes method_25938 accept any class_1764 weapon.
 */
package com.brilevo.bows.mixin;

import com.brilevo.ExtraBows;

import net.minecraft.class_1764;
import net.minecraft.class_1811;
import net.minecraft.class_1935;
import net.minecraft.class_4836;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4836.class)
public abstract class PiglinEntityMixin {
    /**
     * Only the first class_1799 constructor call in method_24702 (ordinal 0) is targeted, and its
     * original item argument is ignored and always replaced.
     */
    @ModifyArg(
            method = "method_24702()Lnet/minecraft/class_1799;",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1799;<init>(Lnet/minecraft/class_1935;)V",
                    ordinal = 0
            )
    )
    private class_1935 changeToGoldCrossbow(class_1935 item) {
        return ExtraBows.GOLDEN_CROSSBOW;
    }

    /**
     * With require = 0, a target method that is not found is not an error; at HEAD a class_1764
     * weapon returns true at once, and other weapons fall through to the original check.
     */
    @Inject(method = "method_25938(Lnet/minecraft/class_1811;)Z", at = @At("HEAD"), cancellable = true, require = 0)
    private void canUseModdedCrossbows(class_1811 weapon, CallbackInfoReturnable<Boolean> cir) {
        if(weapon instanceof class_1764) cir.setReturnValue(true);
    }
}
