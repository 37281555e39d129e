/*
 * Makes class_1799's isOf answer true in two cases: asked about class_1802.field_8102 while the
 * stack holds one of six ExtraBows bows, or asked about class_1802.field_8399 while it holds one
 * of six ExtraBows crossbows. Every other case falls through to the original check.
 */
package com.brilevo.mixin.bows;

import com.brilevo.ExtraBows;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Shadow
    public abstract class_1792 method_7909();

    /**
     * Injected at HEAD and cancellable. Setting the return value skips the original isOf body,
     * while leaving it unset lets the original comparison run as usual.
     */
    @Inject(method = "isOf", at = @At("HEAD"), cancellable = true)
    private void countAsMyBows(class_1792 item, CallbackInfoReturnable<Boolean> cir) {
        if(item == class_1802.field_8102 && (this.method_7909() == ExtraBows.STONE_BOW || this.method_7909() == ExtraBows.COPPER_BOW || this.method_7909() == ExtraBows.IRON_BOW || this.method_7909() == ExtraBows.GOLDEN_BOW || this.method_7909() == ExtraBows.DIAMOND_BOW || this.method_7909() == ExtraBows.NETHERITE_BOW))
            cir.setReturnValue(true);
        if(item == class_1802.field_8399 && (this.method_7909() == ExtraBows.STONE_CROSSBOW || this.method_7909() == ExtraBows.COPPER_CROSSBOW || this.method_7909() == ExtraBows.IRON_CROSSBOW || this.method_7909() == ExtraBows.GOLDEN_CROSSBOW || this.method_7909() == ExtraBows.DIAMOND_CROSSBOW || this.method_7909() == ExtraBows.NETHERITE_CROSSBOW))
            cir.setReturnValue(true);
    }
}
