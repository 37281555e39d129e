/*
 * Registers two float data components, ranged damage and strafe speed, and ten bows and crossbows,
 * each built from a vanilla tool tier plus its own values for those components. All registration
 * happens in static initializers, which run in textual order. The components must therefore sit
 * above the item fields that read them. The copper and dragon fields start as null, and the model
 * predicate mixin skips them while they stay null.
 */
package com.brilevo.bows;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtraBows {
    public static final String MOD_ID = "bows";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Stored as a positive float and synced as a plain float. Declared before the item fields
     * because makeNewBow and makeNewCrossbow read this field during static initialization; placed
     * below them it would still be null at that point.
     */
    public static final DataComponentType<Float> RANGED_DAMAGE = register(MOD_ID+":ranged_damage", (builder) -> builder.persistent(ExtraCodecs.POSITIVE_FLOAT).networkSynchronized(ByteBufCodecs.FLOAT));
    public static final DataComponentType<Float> STRAFE_SPEED = register(MOD_ID+":strafe_speed", (builder) -> builder.persistent(ExtraCodecs.POSITIVE_FLOAT).networkSynchronized(ByteBufCodecs.FLOAT));

    /**
     * Durability comes from the tier's use count, and both components are attached to every
     * stack's defaults. The anonymous subclass then takes its enchantability and extra repair
     * material from the same tier. For example, Tiers.IRON gives the bow iron tool durability and
     * iron enchantability.
     */
    public static BowItem makeNewBow(Tier toolMaterial,float rangedDamage,float strafeSpeed) {
        final Item.Properties components = new Item.Properties().durability(toolMaterial.getUses()).component(RANGED_DAMAGE,rangedDamage).component(STRAFE_SPEED,strafeSpeed);
        // This is an identity check on the enum constant, so netherite is the only tier that gets
        // fire resistance.
        if(toolMaterial == Tiers.NETHERITE)
            components.fireResistant();
        return new BowItem(components) {
            @Override
            public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
                // ORed with the vanilla check, so anything the plain bow accepts for repair still
                // works and the tier's ingredient is added on top.
                return super.isValidRepairItem(stack, ingredient) || toolMaterial.getRepairIngredient().test(ingredient);
            }
            @Override
            public int getEnchantmentValue() {
                return toolMaterial.getEnchantmentValue();
            }
        };
    }
    /**
     * Same construction as makeNewBow, but it yields a CrossbowItem.
     */
    public static CrossbowItem makeNewCrossbow(Tier toolMaterial,float rangedDamage,float strafeSpeed) {
        final Item.Properties components = new Item.Properties().durability(toolMaterial.getUses()).component(RANGED_DAMAGE,rangedDamage).component(STRAFE_SPEED,strafeSpeed);
        if(toolMaterial == Tiers.NETHERITE)
            components.fireResistant();
        return new CrossbowItem(components) {
            @Override
            public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
                return super.isValidRepairItem(stack, ingredient) || toolMaterial.getRepairIngredient().test(ingredient);
            }
            @Override
            public int getEnchantmentValue() {
                return toolMaterial.getEnchantmentValue();
            }
        };
    }
    /**
     * Each bow is registered as bows:<name> when the class initializes. The arguments are tier,
     * ranged damage and strafe speed: stone gets 2.5 damage and 0.4 strafe speed. A strafe speed
     * of 1, as on gold, adds no movement penalty in LivingEntityMixin.
     */
    public static final Item STONE_BOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"stone_bow"),makeNewBow(Tiers.STONE,2.5F,0.4F));
    public static final Item IRON_BOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"iron_bow"),makeNewBow(Tiers.IRON,3,0.3F));
    public static final Item GOLDEN_BOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"golden_bow"),makeNewBow(Tiers.GOLD,2,1));
    public static final Item DIAMOND_BOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"diamond_bow"),makeNewBow(Tiers.DIAMOND,3.5F,0.2F));
    public static final Item NETHERITE_BOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"netherite_bow"),makeNewBow(Tiers.NETHERITE,4,0.25F));

    /**
     * At the same tier, crossbows get more ranged damage than bows (stone 4 against 2.5) but the
     * same strafe speed.
     */
    public static final Item STONE_CROSSBOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"stone_crossbow"),makeNewCrossbow(Tiers.STONE,4,0.4F));
    public static final Item IRON_CROSSBOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"iron_crossbow"),makeNewCrossbow(Tiers.IRON,5,0.3F));
    public static final Item GOLDEN_CROSSBOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"golden_crossbow"),makeNewCrossbow(Tiers.GOLD,3,1));
    public static final Item DIAMOND_CROSSBOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"diamond_crossbow"),makeNewCrossbow(Tiers.DIAMOND,6,0.2F));
    public static final Item NETHERITE_CROSSBOW = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(MOD_ID,"netherite_crossbow"),makeNewCrossbow(Tiers.NETHERITE,7,0.25F));

    /**
     * Left null here. They are only picked up by the predicate copier if something assigns them
     * before the vanilla bow and crossbow properties are registered.
     */
    public static Item COPPER_BOW = null;
    public static Item COPPER_CROSSBOW = null;
    public static Item DRAGON_BOW = null;
    public static Item DRAGON_CROSSBOW = null;

    /**
     * Applies the caller's configuration to a fresh builder, builds the type, and registers it
     * under the raw string id. The name must therefore already include the namespace, as in
     * "bows:ranged_damage".
     */
    public static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, builderOperator.apply(DataComponentType.builder()).build());
    }

    public static boolean MAIT = false;
    public static boolean NeoForge = false;

    /**
     * Calling any static method first runs this class's static initializers, so calling init
     * performs every registration above; the log line is its only other effect.
     */
    public static void init() {
        LOGGER.info("Added some extra bows");
    }
}
