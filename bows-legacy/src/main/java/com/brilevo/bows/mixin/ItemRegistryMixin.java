/*
 * Redefines the vanilla Items.BOW and Items.CROSSBOW fields as items registered under "bow" and
 * "crossbow" that carry this mod's components. Each has wood-tier durability, enchantability and
 * repair ingredient, strafe speed 0.5, and ranged damage 2 for the bow and 3 for the crossbow.
 */
package com.brilevo.bows.mixin;

import com.brilevo.bows.ExtraBows;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Items.class)
public abstract class ItemRegistryMixin {
    /**
     * Reading ExtraBows.RANGED_DAMAGE here initializes ExtraBows if it has not run yet, which also
     * registers its components and all of its items. Repair accepts the vanilla bow's materials
     * plus the wood tier ingredient.
     */
    @Shadow @Final public static Item BOW = Items.registerItem("bow", new BowItem(new Item.Properties().durability(Tiers.WOOD.getUses()).component(ExtraBows.RANGED_DAMAGE,2F).component(ExtraBows.STRAFE_SPEED,0.5F)) {
        @Override
        public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
            return super.isValidRepairItem(stack, ingredient) || Tiers.WOOD.getRepairIngredient().test(ingredient);
        }
        @Override
        public int getEnchantmentValue() {
            return Tiers.WOOD.getEnchantmentValue();
        }
    });
    /**
     * Built like the bow above but as a crossbow with 3 ranged damage, so it sits one step below
     * the stone crossbow's 4.
     */
    @Shadow @Final public static Item CROSSBOW = Items.registerItem("crossbow", new CrossbowItem(new Item.Properties().durability(Tiers.WOOD.getUses()).component(ExtraBows.RANGED_DAMAGE,3F).component(ExtraBows.STRAFE_SPEED,0.5F)) {
        @Override
        public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
            return super.isValidRepairItem(stack, ingredient) || Tiers.WOOD.getRepairIngredient().test(ingredient);
        }
        @Override
        public int getEnchantmentValue() {
            return Tiers.WOOD.getEnchantmentValue();
        }
    });
}
