/*
 * Extends class_1799 in two places. method_31574 also answers true when asked about
 * class_1802.field_8102 or class_1802.field_8399 and this stack holds one of the six matching
 * ExtraBows items, so checks written for those vanilla items accept the tiers too. In
 * method_57363, after each method_60617 call, it adds a header plus RANGED_DAMAGE and STRAFE_SPEED
 * lines for stacks that carry both.
 */
package com.brilevo.bows.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.brilevo.ExtraBows;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_5244;
import net.minecraft.class_9274;
import net.minecraft.class_9323;

import org.apache.commons.lang3.mutable.MutableBoolean;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
	@Shadow public abstract class_1792 method_7909();
	@Shadow public abstract class_9323 method_57353();

	@Inject(method = "method_31574(Lnet/minecraft/class_1792;)Z", at = @At(value = "HEAD"), cancellable = true)
	private void countAsMyBows(class_1792 item, CallbackInfoReturnable<Boolean> cir) {
		// Items are compared by identity. Only true is ever set; when neither branch matches, the
		// original method runs unchanged, so a stack holding field_8102 itself still goes through
		// it.
		if (item == class_1802.field_8102 &&
				(this.method_7909() == ExtraBows.STONE_BOW ||
				this.method_7909() == ExtraBows.COPPER_BOW ||
				this.method_7909() == ExtraBows.IRON_BOW ||
				this.method_7909() == ExtraBows.GOLDEN_BOW ||
				this.method_7909() == ExtraBows.DIAMOND_BOW ||
				this.method_7909() == ExtraBows.NETHERITE_BOW))
			cir.setReturnValue(true);
		if (item == class_1802.field_8399 &&
				(this.method_7909() == ExtraBows.STONE_CROSSBOW ||
				this.method_7909() == ExtraBows.COPPER_CROSSBOW ||
				this.method_7909() == ExtraBows.IRON_CROSSBOW ||
				this.method_7909() == ExtraBows.GOLDEN_CROSSBOW ||
				this.method_7909() == ExtraBows.DIAMOND_CROSSBOW ||
				this.method_7909() == ExtraBows.NETHERITE_CROSSBOW))
			cir.setReturnValue(true);
	}

	@SuppressWarnings("MixinAnnotationTarget")
	@Inject(method = "method_57363(Ljava/util/function/Consumer;Lnet/minecraft/class_10712;Lnet/minecraft/class_1657;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_60617(Lnet/minecraft/class_9274;Lorg/apache/commons/lang3/function/TriConsumer;)V", shift = At.Shift.AFTER))
	private void addRangedDamageStat(Consumer<class_2561> textConsumer, class_10712 displayComponent, @Nullable class_1657 player, CallbackInfo ci, @Local MutableBoolean mutableBoolean, @Local class_9274 slotType) {
		// The MutableBoolean and class_9274 are locals captured by type. The block runs only while
		// that flag is still true and the slot equals class_9274.field_49217.
		if (!mutableBoolean.isFalse() && slotType.equals(class_9274.field_49217)) {
			// Starting at 0 lets a missing component count as absent, and the check below requires
			// both values to be nonzero.
			float rangedDamage = 0;
			float strafeSpeed = 0;
			if (this.method_57353().method_58694(ExtraBows.RANGED_DAMAGE) instanceof Float damage)
				rangedDamage = damage;
			if (this.method_57353().method_58694(ExtraBows.STRAFE_SPEED) instanceof Float speed)
				strafeSpeed = speed;
			if (rangedDamage != 0 && strafeSpeed != 0) {
				textConsumer.accept(class_5244.field_39003);
				textConsumer.accept(class_2561.method_43471("item.modifiers." + slotType.method_15434()).method_27692(class_124.field_1080));
				// Setting the shared flag false stops this block from adding a second header on a
				// later pass after method_60617.
				mutableBoolean.setFalse();
				// Whole values drop the fraction: 3.0 prints as "3" while 2.5 prints as "2.5";
				// each line is added only for a positive value.
				if (rangedDamage > 0)
					textConsumer.accept(class_2561.method_43469("attributes.bows.ranged_damage", rangedDamage - (int)rangedDamage > 0 ? String.valueOf(rangedDamage) : String.valueOf((int)rangedDamage)).method_27692(class_124.field_1077));
				if (strafeSpeed > 0)
					textConsumer.accept(class_2561.method_43469("attributes.bows.strafe_speed", strafeSpeed - (int)strafeSpeed > 0 ? String.valueOf(strafeSpeed) : String.valueOf((int)strafeSpeed)).method_27692(class_124.field_1077));
			}
		}
	}

}
