/*
 * Hooks the shared ExtraBows setup into NeoForge loading. The constructor runs the shared init,
 * sets two flags on ExtraBows, and subscribes three listeners. registerItems creates copper and
 * dragon bows and crossbows only when their partner mods are loaded, and stores them in ExtraBows
 * static fields. buildContents later reads those fields, treating null as absent, to lay out the
 * combat tab. modifyDescription reads two stack components and appends a hand-modifier block to
 * item tooltips.
 */
package com.brilevo.bows.neoforge;

import com.brilevo.bows.ExtraBows;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.AddAttributeTooltipsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * NeoForge builds this class for mod id "bows" and hands the constructor that mod's own event bus.
 */
@Mod(value = "bows")
public final class ExtraBowsNeoForge {
    public ExtraBowsNeoForge(IEventBus modEventBus) {
        // The shared init runs before the two assignments below, so any code inside it that reads
        // NeoForge or MAIT still sees their earlier values.
        ExtraBows.init();
        ExtraBows.NeoForge = true;
        // MAIT records whether a mod with id "mob-ai-tweaks" is present at construction time.
        ExtraBows.MAIT = ModList.get().isLoaded("mob-ai-tweaks");
        // Registry and creative-tab events are posted on the mod bus, so these two listeners go on
        // modEventBus and not the game bus.
        modEventBus.addListener(this::registerItems);
        modEventBus.addListener(this::buildContents);
        // Tooltip events are posted on the game bus, so this listener goes on NeoForge.EVENT_BUS.
        NeoForge.EVENT_BUS.addListener(this::modifyDescription);
    }

    private void registerItems(final RegisterEvent event) {
        // RegisterEvent fires once for each registry, and register with Registries.ITEM runs this
        // callback only for the item registry.
        event.register(Registries.ITEM, registry -> {
            if(ModList.get().isLoaded("copperagebackport")) {
                // The null check stops a second registration if the callback runs again. Assigning
                // inside the register argument stores the item in ExtraBows at the same moment it
                // is registered, and buildContents depends on that field.
                if (ExtraBows.COPPER_BOW == null) {
                    // The copper tier has 190 uses, speed 5, damage bonus 1 and enchantability 13.
                    // It uses the stone-tool incorrect-drops tag and is repaired with copper
                    // ingots. The trailing 2.5F and 0.5F go straight to makeNewBow.
                    registry.register(ResourceLocation.fromNamespaceAndPath("bows", "copper_bow"), ExtraBows.COPPER_BOW = ExtraBows.makeNewBow(new Tier() {
                        @Override
                        public int getUses() {
                            return 190;
                        }

                        @Override
                        public float getSpeed() {
                            return 5;
                        }

                        @Override
                        public float getAttackDamageBonus() {
                            return 1;
                        }

                        @Override
                        public TagKey<Block> getIncorrectBlocksForDrops() {
                            return BlockTags.INCORRECT_FOR_STONE_TOOL;
                        }

                        @Override
                        public int getEnchantmentValue() {
                            return 13;
                        }

                        @Override
                        public Ingredient getRepairIngredient() {
                            return Ingredient.of(Items.COPPER_INGOT);
                        }
                    }, 2.5F, 0.5F));
                }
                // The crossbow uses the same tier values as the copper bow, but passes 4.0F where
                // the bow passes 2.5F.
                if (ExtraBows.COPPER_CROSSBOW == null) {
                    registry.register(ResourceLocation.fromNamespaceAndPath("bows", "copper_crossbow"), ExtraBows.COPPER_CROSSBOW = ExtraBows.makeNewCrossbow(new Tier() {
                        @Override
                        public int getUses() {
                            return 190;
                        }

                        @Override
                        public float getSpeed() {
                            return 5;
                        }

                        @Override
                        public float getAttackDamageBonus() {
                            return 1;
                        }

                        @Override
                        public TagKey<Block> getIncorrectBlocksForDrops() {
                            return BlockTags.INCORRECT_FOR_STONE_TOOL;
                        }

                        @Override
                        public int getEnchantmentValue() {
                            return 13;
                        }

                        @Override
                        public Ingredient getRepairIngredient() {
                            return Ingredient.of(Items.COPPER_INGOT);
                        }
                    }, 4.0F, 0.5F));
                }
            }
            // The dragon items are registered under the ender_dragon_loot namespace instead of
            // "bows", so their ids belong to that mod.
            if(ModList.get().isLoaded("ender_dragon_loot")) {
                if (ExtraBows.DRAGON_BOW == null) {
                    // The dragon tier has 2785 uses, speed 11, damage bonus 5 and enchantability
                    // 20, and uses the netherite-tool incorrect-drops tag.
                    registry.register(ResourceLocation.fromNamespaceAndPath("ender_dragon_loot", "dragon_bow"), ExtraBows.DRAGON_BOW = ExtraBows.makeNewBow(new Tier() {
                        @Override
                        public int getUses() {
                            return 2785;
                        }

                        @Override
                        public float getSpeed() {
                            return 11;
                        }

                        @Override
                        public float getAttackDamageBonus() {
                            return 5;
                        }

                        @Override
                        public TagKey<Block> getIncorrectBlocksForDrops() {
                            return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
                        }

                        @Override
                        public int getEnchantmentValue() {
                            return 20;
                        }

                        @Override
                        public Ingredient getRepairIngredient() {
                            // The dragon scale is looked up by id each time getRepairIngredient is
                            // called, not at registration. The scale item therefore only needs to
                            // exist by the time repair is checked.
                            return Ingredient.of(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("ender_dragon_loot", "dragon_scale")));
                        }
                    }, 4.5F, 0.3F));
                }
                if (ExtraBows.DRAGON_CROSSBOW == null) {
                    // This mirrors the dragon bow's tier but passes 8.0F where the bow passes
                    // 4.5F.
                    registry.register(ResourceLocation.fromNamespaceAndPath("ender_dragon_loot", "dragon_crossbow"), ExtraBows.DRAGON_CROSSBOW = ExtraBows.makeNewCrossbow(new Tier() {
                        @Override
                        public int getUses() {
                            return 2785;
                        }

                        @Override
                        public float getSpeed() {
                            return 11;
                        }

                        @Override
                        public float getAttackDamageBonus() {
                            return 5;
                        }

                        @Override
                        public TagKey<Block> getIncorrectBlocksForDrops() {
                            return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
                        }

                        @Override
                        public int getEnchantmentValue() {
                            return 20;
                        }

                        @Override
                        public Ingredient getRepairIngredient() {
                            return Ingredient.of(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("ender_dragon_loot", "dragon_scale")));
                        }
                    }, 8.0F, 0.3F));
                }
            }
        });
    }

    /**
     * Each insertion anchors on the item inserted just before it, so the calls must stay in this
     * order. With copper present, the combat tab reads Bow, Stone, Copper, Iron, Golden, Diamond,
     * Netherite. Without copper, Iron anchors on Stone. The dragon items are not placed here.
     */
    private void buildContents(final BuildCreativeModeTabContentsEvent event) {
        if(event.getTabKey() == CreativeModeTabs.COMBAT) {
            // PARENT_AND_SEARCH_TABS shows the entry both in the combat tab and in creative
            // search.
            event.insertAfter(Items.BOW.getDefaultInstance(), ExtraBows.STONE_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // A null field means registerItems skipped copper because copperagebackport was not
            // loaded.
            if (ExtraBows.COPPER_BOW != null) {
                event.insertAfter(ExtraBows.STONE_BOW.getDefaultInstance(), ExtraBows.COPPER_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(ExtraBows.COPPER_BOW.getDefaultInstance(), ExtraBows.IRON_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            } else {
                event.insertAfter(ExtraBows.STONE_BOW.getDefaultInstance(), ExtraBows.IRON_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
            event.insertAfter(ExtraBows.IRON_BOW.getDefaultInstance(), ExtraBows.GOLDEN_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ExtraBows.GOLDEN_BOW.getDefaultInstance(), ExtraBows.DIAMOND_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ExtraBows.DIAMOND_BOW.getDefaultInstance(), ExtraBows.NETHERITE_BOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

            // The crossbow chain starts after the vanilla crossbow and follows the same order and
            // copper rule as the bow chain.
            event.insertAfter(Items.CROSSBOW.getDefaultInstance(), ExtraBows.STONE_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            if (ExtraBows.COPPER_CROSSBOW != null) {
                event.insertAfter(ExtraBows.STONE_CROSSBOW.getDefaultInstance(), ExtraBows.COPPER_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.insertAfter(ExtraBows.COPPER_CROSSBOW.getDefaultInstance(), ExtraBows.IRON_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            } else {
                event.insertAfter(ExtraBows.STONE_CROSSBOW.getDefaultInstance(), ExtraBows.IRON_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
            event.insertAfter(ExtraBows.IRON_CROSSBOW.getDefaultInstance(), ExtraBows.GOLDEN_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ExtraBows.GOLDEN_CROSSBOW.getDefaultInstance(), ExtraBows.DIAMOND_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ExtraBows.DIAMOND_CROSSBOW.getDefaultInstance(), ExtraBows.NETHERITE_CROSSBOW.getDefaultInstance(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    private void modifyDescription(final AddAttributeTooltipsEvent tooltips) {
        // Both values start at 0, so a stack without the components counts as unset.
        float rangedDamage = 0.0F;
        float strafeSpeed = 0.0F;
        // Empty stacks skip the lookups and keep both values at 0.
        if(!tooltips.getStack().isEmpty()) {
            // The pattern match fails when the component is missing, so the default 0 is kept
            // instead of unboxing null.
            if (tooltips.getStack().getComponents().get(ExtraBows.RANGED_DAMAGE) instanceof Float damage) rangedDamage = damage;
            if (tooltips.getStack().getComponents().get(ExtraBows.STRAFE_SPEED) instanceof Float speed) strafeSpeed = speed;
        }
        // The hand-modifier section is only shown when both values are set
        if(rangedDamage != 0.0F && strafeSpeed != 0.0F) {
            // The blank line separates this block from the tooltip lines above it.
            tooltips.addTooltipLines(CommonComponents.EMPTY);
            // The header's translation key is built from the hand slot group's serialized name, so
            // it uses the same heading as vanilla hand modifiers.
            tooltips.addTooltipLines((Component.translatable("item.modifiers." + EquipmentSlotGroup.HAND.getSerializedName())).withStyle(ChatFormatting.GRAY));
            // The vanilla modifier format keeps at most two decimals, so 2.5 prints as "2.5" and
            // 0.333 prints as "0.33".
            if(rangedDamage > 0.0F) tooltips.addTooltipLines((Component.translatable("attributes.bows.ranged_damage", ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(rangedDamage))).withStyle(ChatFormatting.DARK_GREEN));
            // The strafe-speed line is formatted and styled the same way as the ranged-damage
            // line.
            if(strafeSpeed > 0.0F) tooltips.addTooltipLines((Component.translatable("attributes.bows.strafe_speed", ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(strafeSpeed))).withStyle(ChatFormatting.DARK_GREEN));
        }
    }
}
