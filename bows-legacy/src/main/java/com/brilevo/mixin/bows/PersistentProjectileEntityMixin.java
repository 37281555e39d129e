/*
 * Overrides the field_7571 damage of a class_1665 built with an owner, at the end of that
 * constructor. The first match wins: the owner's active item, then main hand, then off hand, when
 * it implements ModifiedRangedWeapon, supplies getRangedDamage. Otherwise class_1802.field_8399 in
 * either hand gives 3.0, and any other case keeps the constructor's value.
 */
package com.brilevo.mixin.bows;

import com.brilevo.items.ModifiedRangedWeapon;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {
    @Shadow private double field_7571;

    @Inject(method = "<init>(Lnet/minecraft/entity/EntityType;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/world/World;)V", at = @At("TAIL"))
    private void setDamageFromComponents(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, CallbackInfo ci) {
        // The active item is checked before the hands, so a weapon in use wins even when a
        // different ModifiedRangedWeapon sits in the main hand.
        if(owner.method_6030().method_7909() instanceof ModifiedRangedWeapon activeWeapon)
            this.field_7571 = activeWeapon.getRangedDamage();
        else if(owner.method_6047().method_7909() instanceof ModifiedRangedWeapon mainHandWeapon)
            this.field_7571 = mainHandWeapon.getRangedDamage();
        else if(owner.method_6079().method_7909() instanceof ModifiedRangedWeapon offHandWeapon)
            this.field_7571 = offHandWeapon.getRangedDamage();
        else if(owner.method_6047().method_7909() == class_1802.field_8399)
            this.field_7571 = 3.0;
        else if(owner.method_6079().method_7909() == class_1802.field_8399)
            this.field_7571 = 3.0;
    }
}
