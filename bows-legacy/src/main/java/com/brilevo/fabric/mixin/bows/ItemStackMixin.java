/*
 * Adds ranged damage and strafe speed lines to the tooltip of stacks whose item is a
 * ModifiedRangedWeapon, but only for a non-null player and slot class_1304.field_6173. Two
 * injections cover two tooltip paths. One fires just before the attribute multimap's isEmpty check
 * and acts only when that multimap is empty, writing its own spacer and slot heading. The other
 * fires after a later List.add and appends only the two stat lines. Both compute the same damage
 * figure: the weapon's base value plus any power bonus.
 */
package com.brilevo.fabric.mixin.bows;

import com.google.common.collect.Multimap;
import com.llamalad7.mixinextras.sugar.Local;
import com.brilevo.items.ModifiedRangedWeapon;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_5244;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

	@Shadow
	public abstract class_1792 method_7909();

	@Shadow
	public abstract class_2499 method_7921();

	@Inject(method = "getTooltip", at = @At(value = "INVOKE", target = "Lcom/google/common/collect/Multimap;isEmpty()Z"))
	private void appendRangedDamage(@Nullable class_1657 player, class_1836 context,
			CallbackInfoReturnable<List<class_2561>> cir, @Local List<class_2561> list,
			@Local Multimap<class_1320, class_1322> multimap, @Local class_1304 equipmentSlot) {
		if (player != null && equipmentSlot == class_1304.field_6173 && multimap.isEmpty()
				&& this.method_7909() instanceof ModifiedRangedWeapon weapon) {
			double rangedDamage = weapon.getRangedDamage();
			if (!this.method_7921().isEmpty()) { // Add the power enchantment's bonus on the tooltip.
				// Scans the enchantment list in order and stops at the first entry whose id is
				// minecraft:power, so a second power entry adds nothing.
				for (int i = 0; i < this.method_7921().size(); i++)
					if (this.method_7921().method_10602(i).method_10558("id").equals("minecraft:power")) {
						// The bonus is level times 0.5 plus 0.5. For example, Power III adds 3 *
						// 0.5 + 0.5 = 2.0, so an iron bow's 3.0 is shown as 5.0.
						rangedDamage += ((this.method_7921().method_10602(i).method_10568("lvl")) * 0.5 + 0.5);
						break;
					}
			}
			// Writes a blank spacer line, then a gray heading keyed as item.modifiers plus the
			// slot's name, before the two stat lines.
			list.add(class_5244.field_39003);
			list.add((class_2561.method_43471("item.modifiers." + equipmentSlot.method_5923())).method_27692(class_124.field_1080));
			list.add(class_5244.method_48320()
					.method_10852(class_2561.method_43469("attributes.bows.ranged_damage",
							class_1799.field_8029.format(rangedDamage)))
					.method_27692(class_124.field_1077));
			list.add(class_5244
					.method_48320().method_10852(
							class_2561.method_43469("attributes.bows.strafe_speed",
									class_1799.field_8029.format(weapon.getStrafeSpeed())))
					.method_27692(class_124.field_1077));
		}
	}

	/**
	 * Fires after the seventh List.add in getTooltip (ordinal 6 counts from zero). It does not
	 * test the multimap, so it appends just the two stat lines below whatever the tooltip has
	 * already written.
	 */
	@Inject(method = "getTooltip", at = @At(value = "INVOKE", target = "Ljava/util/List;add(Ljava/lang/Object;)Z", ordinal = 6, shift = At.Shift.AFTER))
	private void appendRangedDamage(@Nullable class_1657 player, class_1836 context,
			CallbackInfoReturnable<List<class_2561>> cir, @Local List<class_2561> list,
			@Local class_1304 equipmentSlot) {
		if (player != null && equipmentSlot == class_1304.field_6173
				&& this.method_7909() instanceof ModifiedRangedWeapon weapon) {
			double rangedDamage = weapon.getRangedDamage();
			if (!this.method_7921().isEmpty()) { // Add the power enchantment's bonus on the tooltip.
				for (int i = 0; i < this.method_7921().size(); i++)
					if (this.method_7921().method_10602(i).method_10558("id").equals("minecraft:power")) {
						rangedDamage += ((this.method_7921().method_10602(i).method_10568("lvl")) * 0.5 + 0.5);
						break;
					}
			}
			list.add(class_5244
					.method_48320().method_10852(
							class_2561.method_43469("attributes.bows.ranged_damage",
									class_1799.field_8029.format(rangedDamage)))
					.method_27692(class_124.field_1077));
			list.add(class_5244
					.method_48320().method_10852(
							class_2561.method_43469("attributes.bows.strafe_speed",
									class_1799.field_8029.format(weapon.getStrafeSpeed())))
					.method_27692(class_124.field_1077));
		}
	}
}
