/*
 * Mixes into class_1547 for two changes. In initEquipment, it swaps the item passed to the
 * ItemStack constructor for an ExtraBows bow, chosen by what already sits in the
 * class_1304.field_6169 slot. It also extends method_5951 so look tracking continues while an item
 * is in use.
 */
package com.brilevo.mixin.bows;

import com.brilevo.ExtraBows;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1547;
import net.minecraft.class_1588;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1547.class)
public abstract class AbstractSkeletonEntityMixin extends class_1588 {
    protected AbstractSkeletonEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Checks run in order, so the first matching item in the class_1304.field_6169 slot wins; if
     * none match, the original item is kept unchanged.
     */
    @ModifyArg(method = "initEquipment", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;<init>(Lnet/minecraft/item/ItemConvertible;)V"))
    private class_1935 becomeDifferentBow(class_1935 defaultItem) {
        if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8743))
            return ExtraBows.IRON_BOW;
        if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8862))
            return ExtraBows.GOLDEN_BOW;
        if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8283))
            return ExtraBows.STONE_BOW;
        if (this.method_6118(class_1304.field_6169).method_31574(class_1802.field_8805))
            return ExtraBows.DIAMOND_BOW;
        return defaultItem;
    }

    // While an item is in use, the look control also keeps tracking the target.
    @Override
    public void method_5951(class_1297 targetEntity, float maxYawChange, float maxPitchChange) {
        super.method_5951(targetEntity, maxYawChange, maxPitchChange);
        // Runs only when ExtraBows.MAIT is false. The super call has already run, so this adds a
        // second look request with the same yaw and pitch limits.
        if(!ExtraBows.MAIT && this.method_6115())
            this.method_5988().method_6226(targetEntity, maxYawChange, maxPitchChange);
    }
}
