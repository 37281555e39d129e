/*
 * Slows non-player entities while they draw an item that has a strafe speed component. Starting to
 * use the item adds an additive movement speed modifier, and stopping removes it. Both steps use
 * the same modifier id, bows:strafe_speed_penalty, so there is at most one penalty at a time.
 */
package com.brilevo.bows.mixin;

import com.brilevo.bows.ExtraBows;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Shadow public abstract ItemStack getUseItem();

    @Shadow @Nullable public abstract AttributeInstance getAttribute(Holder<Attribute> attribute);

    @Inject(method = "startUsingItem(Lnet/minecraft/world/InteractionHand;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;gameEvent(Lnet/minecraft/core/Holder;)V"))
    private void slowDownOnBowPull(InteractionHand hand, CallbackInfo ci) {
        // Players are excluded here and in unSlowDown, so only mobs are ever slowed.
        if((Object)this instanceof Player) return;
        // A stack without the component yields null, which fails the instanceof. A strafe speed of
        // exactly 1 would add a zero modifier, so it is skipped.
        if(this.getUseItem() != null && this.getUseItem().get(ExtraBows.STRAFE_SPEED) instanceof Float strafeSpeed && strafeSpeed != 1) {
            AttributeInstance movementSpeed = this.getAttribute(Attributes.MOVEMENT_SPEED);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ExtraBows.MOD_ID,"strafe_speed_penalty");
            if (movementSpeed != null) {
                // Any earlier penalty is removed first, so a repeated pull replaces it instead of
                // stacking or clashing with it.
                movementSpeed.removeModifier(id);
                // The modifier is (1 - strafeSpeed) times minus the base value. With strafe speed
                // 0.4 and base 0.25, it adds -0.15 and leaves 0.1, which is 40% of the base before
                // any other modifiers.
                movementSpeed.addTransientModifier(new AttributeModifier(id,(1-strafeSpeed) * -movementSpeed.getBaseValue(), AttributeModifier.Operation.ADD_VALUE));
            }
        }
    }
    @Inject(method = "stopUsingItem()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;setLivingEntityFlag(IZ)V"))
    private void unSlowDown(CallbackInfo ci) {
        // The same player exclusion as above keeps both hooks symmetric.
        if((Object)this instanceof Player) return;
        AttributeInstance movementSpeed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movementSpeed != null) {
            // This runs on every stop, whether or not a penalty was added, and removal by id is
            // all it needs.
            movementSpeed.removeModifier(ResourceLocation.fromNamespaceAndPath(ExtraBows.MOD_ID, "strafe_speed_penalty"));
        }
    }
}
