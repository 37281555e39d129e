/*
 * Replaces the stock items held in class_1802.field_8102 and field_8399 with a ModifiedBow and a
 * ModifiedCrossbow of material field_8922. Those stock fields thereby carry ranged damage and
 * strafe speed values.
 */
package com.brilevo.fabric.mixin.bows;

import com.brilevo.ExtraBows;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1802.class)
public abstract class ItemRegistryMixin {
	@Shadow
	@Final
	public static class_1792 field_8102 = overrideItem(ItemRegistryMixin.field_8102,
			ExtraBows.makeNewBow(class_1834.field_8922, 2.0F, 0.5F));

	@Shadow
	@Final
	public static class_1792 field_8399 = overrideItem(ItemRegistryMixin.field_8399,
			ExtraBows.makeNewCrossbow(class_1834.field_8922, 3.0F, 0.5F));

	@Unique
	private static class_1792 overrideItem(class_1792 toOverride, class_1792 newItem) {
		// Registers newItem at toOverride's raw id and identifier path in the same item registry.
		// The registered item then becomes the field's new value.
		return class_2378.method_10231(class_7923.field_41178, class_7923.field_41178.method_10206(toOverride),
				class_7923.field_41178.method_10221(toOverride).method_12832(), newItem);
	}
}
