/*
 * Adds and removes a named modifier on class_5134.field_23719 for non-player class_1309 entities.
 * When setCurrentHand starts using a ModifiedRangedWeapon, class_1802.field_8102 or
 * class_1802.field_8399, any existing "strafe_speed_penalty" modifier is replaced by a fresh one.
 * clearActiveItem then removes it. Both methods find the modifier only by that name, so the string
 * must match in both.
 */
package com.brilevo.mixin.bows;

import com.brilevo.items.ModifiedRangedWeapon;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Shadow public abstract class_1799 method_6030();
    
    @Shadow @Nullable public abstract class_1324 method_5996(class_1320 attribute);

    @Inject(method = "setCurrentHand", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;emitGameEvent(Lnet/minecraft/world/event/GameEvent;)V"))
    private void slowDownOnBowPull(class_1268 hand, CallbackInfo ci) {
        // Players (class_1657) are never given the penalty.
        if ((Object) this instanceof class_1657)
            return;
        if(this.method_6030() == null)
            return;
        if (!(this.method_6030().method_7909() instanceof ModifiedRangedWeapon) && (this.method_6030().method_7909() != class_1802.field_8102 && this.method_6030().method_7909() != class_1802.field_8399))
            return;
        class_1324 attributeInstance = this.method_5996(class_5134.field_23719);
        if(attributeInstance == null)
            return;
        UUID id = null;
        // Looks up any previous penalty by its name and takes its UUID, so repeated calls replace
        // the modifier rather than stacking a second one.
        for(class_1322 modifier : attributeInstance.method_6195()) {
            if (modifier.method_6185().equals("strafe_speed_penalty")) {
                id = modifier.method_6189();
                break;
            }
        }
        if(id != null)
            attributeInstance.method_6200(id);
        // The amount is (1 - strafe speed) times the negated method_6201 value, or 0.5 times it
        // for items without the interface. With a strafe speed of 0.3 and a value of 0.25, that
        // gives 0.7 * -0.25 = -0.175, applied as class_1322.class_1323.field_6328.
        attributeInstance.method_26835(new class_1322("strafe_speed_penalty", (this.method_6030().method_7909() instanceof ModifiedRangedWeapon rangedWeapon ? 1 - rangedWeapon.getStrafeSpeed() : 0.5F) * -attributeInstance.method_6201(), class_1322.class_1323.field_6328));
    }

    @Inject(method = "clearActiveItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;setLivingFlag(IZ)V"))
    private void unSlowDown(CallbackInfo ci) {
        if ((Object) this instanceof class_1657)
            return;
        // No item check here, so the penalty is removed whenever the active item is cleared; if no
        // such modifier exists, nothing changes.
        class_1324 attributeInstance = this.method_5996(class_5134.field_23719);
        if(attributeInstance == null)
            return;
        UUID id = null;
        for(class_1322 modifier : attributeInstance.method_6195()) {
            if (modifier.method_6185().equals("strafe_speed_penalty")) {
                id = modifier.method_6189();
                break;
            }
        }
        if(id != null)
            attributeInstance.method_6200(id);
    }
}
