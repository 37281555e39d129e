/*
 * Wires a set of ranged weapon items into Forge. A static initializer queues ten items on a
 * DeferredRegister, five made by makeNewBow and five by makeNewCrossbow, and each supplier also
 * stores its new item in an ExtraBows field. The constructor attaches that register and the
 * handlers to the mod and Forge event buses. The Forge-bus handlers act on mobs starting to use a
 * bow, on Pillager spawns and on item tooltips, where damage and strafe lines are inserted into
 * the tooltip list. Creative tab placement, spawn replacement and the client item properties read
 * the ExtraBows fields, so they depend on item registration having filled them first.
 */
package com.brilevo.forge;

import com.brilevo.ExtraBows;
import com.brilevo.items.ModifiedBow;
import com.brilevo.items.ModifiedRangedWeapon;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("bows")
public final class ExtraBowsForge {

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bows");

    static {
        // Each supplier returns the new item and also assigns it to the matching ExtraBows field,
        // so those fields stay null until item registration runs. Stone, iron, golden, diamond and
        // netherite each use the same tier and float pair for the bow here and for the crossbow
        // below.
        ITEMS.register("stone_bow", () -> ExtraBows.STONE_BOW = ExtraBows.makeNewBow(Tiers.STONE, 2.5F, 0.4F));
        ITEMS.register("iron_bow", () -> ExtraBows.IRON_BOW = ExtraBows.makeNewBow(Tiers.IRON, 3.0F, 0.3F));
        ITEMS.register("golden_bow", () -> ExtraBows.GOLDEN_BOW = ExtraBows.makeNewBow(Tiers.GOLD, 2.0F, 1.0F));
        ITEMS.register("diamond_bow", () -> ExtraBows.DIAMOND_BOW = ExtraBows.makeNewBow(Tiers.DIAMOND, 3.5F, 0.2F));
        ITEMS.register("netherite_bow", () -> ExtraBows.NETHERITE_BOW = ExtraBows.makeNewBow(Tiers.NETHERITE, 4.0F, 0.25F));

        ITEMS.register("stone_crossbow", () -> ExtraBows.STONE_CROSSBOW = ExtraBows.makeNewCrossbow(Tiers.STONE, 2.5F, 0.4F));
        ITEMS.register("iron_crossbow", () -> ExtraBows.IRON_CROSSBOW = ExtraBows.makeNewCrossbow(Tiers.IRON, 3.0F, 0.3F));
        ITEMS.register("golden_crossbow", () -> ExtraBows.GOLDEN_CROSSBOW = ExtraBows.makeNewCrossbow(Tiers.GOLD, 2.0F, 1.0F));
        ITEMS.register("diamond_crossbow", () -> ExtraBows.DIAMOND_CROSSBOW = ExtraBows.makeNewCrossbow(Tiers.DIAMOND, 3.5F, 0.2F));
        ITEMS.register("netherite_crossbow", () -> ExtraBows.NETHERITE_CROSSBOW = ExtraBows.makeNewCrossbow(Tiers.NETHERITE, 4.0F, 0.25F));
    }

    public ExtraBowsForge(FMLJavaModLoadingContext context) {
        ExtraBows.init();
        // ExtraBows.MAIT records whether a mod with id "mob-ai-tweaks" is present, as read from
        // the loader's ModList at construction time.
        ExtraBows.MAIT = ModList.get().isLoaded("mob-ai-tweaks");
        // Registering the instance picks up its non-static @SubscribeEvent methods on the Forge
        // bus.
        MinecraftForge.EVENT_BUS.register(this);
        // Attaching the DeferredRegister to the mod bus is what makes the suppliers in the static
        // block run later.
        ITEMS.register(context.getModEventBus());
        context.getModEventBus().addListener(this::buildContents);
        // The untyped lambda is a listener for the base Event type, so it is invoked for events of
        // any type on the Forge bus. It routes only tooltip, use-start and mob-spawn events by
        // instanceof, and every other event passes through untouched.
        MinecraftForge.EVENT_BUS.addListener(e -> {
            if(e instanceof ItemTooltipEvent tooltip)
                bowStats(tooltip);
            if(e instanceof LivingEntityUseItemEvent.Start start)
                arrowShot(start);
            if(e instanceof MobSpawnEvent spawn)
                mobSpawn(spawn);
        });
    }

    private static void arrowShot(LivingEntityUseItemEvent.Start start) {
        // Only RangedAttackMob users count, so a player drawing a bow is not affected. When such a
        // mob starts using a ModifiedBow or Items.f_42411_, m_41622_ is called on the stack with 1
        // and a callback that passes the entity's m_7655_() to m_21190_.
        if(start.getEntity() instanceof RangedAttackMob && (start.getItem().m_41720_() instanceof ModifiedBow || start.getItem().m_41720_() == Items.f_42411_))
            start.getItem().m_41622_(1, start.getEntity(), living -> living.m_21190_(living.m_7655_()));
    }

    private static void mobSpawn(MobSpawnEvent spawn) {
        // Applies only to a Pillager whose m_33067_() is true and whose m_21205_() stack holds
        // Items.f_42717_; any other spawn is left alone.
        if(spawn.getEntity() instanceof Pillager pillager && pillager.m_33067_() && pillager.m_21205_().m_41720_() == Items.f_42717_){
            var crossbow = ExtraBows.STONE_CROSSBOW.m_7968_();
            // The old stack's m_41785_() list is written under the "Enchantments" key only when it
            // is non-empty, so an unenchanted Items.f_42717_ yields a plain
            // ExtraBows.STONE_CROSSBOW stack.
            if(!pillager.m_21205_().m_41785_().isEmpty())
                crossbow.m_41784_().m_128365_("Enchantments", pillager.m_21205_().m_41785_());
            pillager.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        }
    }

    private static void bowStats(ItemTooltipEvent tooltips) {
        if(tooltips == null)
            return;
        var item = tooltips.getItemStack();
        if(item.m_41720_() == null)
            return;
        // Only ModifiedRangedWeapon items, Items.f_42411_ and Items.f_42717_ get stat lines. The
        // list returned by getToolTip() is edited in place, so nothing needs to be returned.
        if(item.m_41720_() instanceof ModifiedRangedWeapon || item.m_41720_() == Items.f_42411_ || item.m_41720_() == Items.f_42717_) {
            var lines = tooltips.getToolTip();
            // Here advanced only means the tooltip has an entity. It is narrowed further by the
            // flags before the trailing-line scan, after both values have been computed.
            boolean advanced = tooltips.getEntity() != null;
            // Get the ranged damage of the bow and the crossbow
            float rangedDamage = advanced && item.m_41720_() == Items.f_42411_ ? 2f : advanced && item.m_41720_() == Items.f_42717_ ? 3f : item.m_41720_() instanceof ModifiedRangedWeapon weapon ? weapon.getRangedDamage() : 0;
            // Checks to see if the bow has Power enchantment
            if(!item.m_41785_().isEmpty())
                for (int j = 0; j < item.m_41785_().size(); ++j)
                    if (item.m_41785_().m_128728_(j).m_128461_("id").equals("minecraft:power")) {
                        // Only the first "minecraft:power" entry counts. Level 3 adds 3 * 0.5 +
                        // 0.5 = 2.0, so an Items.f_42411_ tooltip with an entity shows 2 + 2.0 =
                        // 4.0. Without an entity the vanilla items start from 0, so for them only
                        // Power can make the damage line appear.
                        rangedDamage += (item.m_41785_().m_128728_(j).m_128448_("lvl") * 0.5 + 0.5);
                        break;
                    }
            // Get the strafe speed of the bow
            float strafeSpeed = advanced && item.m_41720_() == Items.f_42411_ || advanced && item.m_41720_() == Items.f_42717_ ? 0.5f : item.m_41720_() instanceof ModifiedRangedWeapon weapon ? weapon.getStrafeSpeed() : 0.2f;
            // Return (won't show up on gui) if either value is zero
            if(rangedDamage == 0 || strafeSpeed == 0)
                return;
            // Get the index of the "mainhand" tooltip
            int index = 0;
            // Each line is compared with m_240452_ against the "item.modifiers.mainhand" header,
            // and the search stops at the first match. Index stays 0 when no header exists, and
            // the branches below read that as no attribute modifiers. Strafe falls back to 0.2 for
            // anything that is not a ModifiedRangedWeapon, so for those items only a zero damage
            // causes the early return.
            for (int j = 0; j < lines.size(); ++j)
                if (lines.get(j).m_240452_(Component.m_237115_("item.modifiers.mainhand"))) {
                    index = j;
                    break;
                }
            // If list has only one element...
            if(lines.size() == 1){
                // If item doesn't have attribute modifiers...
                if(index == 0) {
                    // With a single line in the list, the new section is appended at the end: a
                    // blank line, the grey mainhand header, then damage and strafe in that order.
                    lines.add(CommonComponents.f_237098_);
                    lines.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
                    if (rangedDamage > 0)
                        lines.add(Component.m_237110_("attributes.bows.ranged_damage", ItemStack.f_41584_.format(rangedDamage)).m_130940_(ChatFormatting.DARK_GREEN));
                    if (strafeSpeed > 0)
                        lines.add(Component.m_237110_("attributes.bows.strafe_speed", ItemStack.f_41584_.format(strafeSpeed)).m_130940_(ChatFormatting.DARK_GREEN));
                }
                else {
                    // Add the additional damage that can be seen from a bow to the attribute modifiers gui
                    if (rangedDamage > 0)
                        lines.add(index + 1, Component.m_237110_("attributes.bows.ranged_damage", ItemStack.f_41584_.format(rangedDamage)).m_130940_(ChatFormatting.DARK_GREEN));
                    if (strafeSpeed > 0)
                        lines.add(index + 1, Component.m_237110_("attributes.bows.strafe_speed", ItemStack.f_41584_.format(strafeSpeed)).m_130940_(ChatFormatting.DARK_GREEN));
                }
            }
            else{
                // If the item doesn't have attribute modifiers...
                if(index == 0){
                    // From here on, advanced also requires getFlags().m_7050_(). This narrowing
                    // affects only which trailing lines the scan below skips.
                    advanced &= tooltips.getFlags().m_7050_();
                    // Get the index to place the attribute modifiers gui at (before flags, ids, durability, etc)
                    for (index = lines.size() - 1; index >= 0 && (lines.get(index).m_240452_(Component.m_237115_("item.disabled")) ||
                            (advanced && item.m_41783_() != null && lines.get(index).m_240452_(Component.m_237110_("item.nbt_tags", item.m_41783_().m_128431_().size()))) ||
                            (advanced && lines.get(index).m_240452_(Component.m_237113_(BuiltInRegistries.f_257033_.m_7981_(item.m_41720_()).toString()))) ||
                            (advanced && item.m_41768_() && lines.get(index).m_240452_(Component.m_237110_("item.durability", item.m_41776_() - item.m_41773_(), item.m_41776_()))) ||
                            lines.get(index).m_240452_(Component.m_237115_("item.canPlace")) ||
                            lines.get(index).m_240452_(Component.m_237115_("item.canBreak")) ||
                            lines.get(index).m_240452_(Component.m_237115_("item.unbreakable"))); --index)
                        // Skip the block line that follows a canPlace/canBreak header
                        if ((lines.get(index).m_240452_(Component.m_237115_("item.canPlace")) || lines.get(index).m_240452_(Component.m_237115_("item.canBreak"))) && index > 1)
                            --index;
                    // The scan stops on the first line from the bottom that is none of the
                    // trailing kinds, so index++ points just past it. For example, with advanced
                    // on and lines [name, lore, durability, id], the scan passes 3 (id) and 2
                    // (durability), stops at 1 (lore) and inserts at 2. If every line is trailing,
                    // index ends at -1 and the block goes to the top at 0.
                    index++;
                    // Add the additional damage that can be seen from a bow to the attribute modifiers gui
                    if (strafeSpeed > 0)
                        lines.add(index, Component.m_237110_("attributes.bows.strafe_speed", ItemStack.f_41584_.format(strafeSpeed)).m_130940_(ChatFormatting.DARK_GREEN));
                    // All four inserts use the same index, so each one lands above the previous
                    // one. The final order is blank, header, damage, strafe, which matches the
                    // single-line branch.
                    if (rangedDamage > 0)
                        lines.add(index, Component.m_237110_("attributes.bows.ranged_damage", ItemStack.f_41584_.format(rangedDamage)).m_130940_(ChatFormatting.DARK_GREEN));
                    lines.add(index, Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
                    lines.add(index, CommonComponents.f_237098_);
                }
                else{
                    // Add the additional damage that can be seen from a bow to the attribute modifiers gui
                    if (strafeSpeed > 0)
                        lines.add(index + 1, Component.m_237110_("attributes.bows.strafe_speed", ItemStack.f_41584_.format(strafeSpeed)).m_130940_(ChatFormatting.DARK_GREEN));
                    // Both lines go directly under the existing mainhand header. Damage is
                    // inserted last at index + 1, so it ends up above strafe.
                    if (rangedDamage > 0)
                        lines.add(index + 1, Component.m_237110_("attributes.bows.ranged_damage", ItemStack.f_41584_.format(rangedDamage)).m_130940_(ChatFormatting.DARK_GREEN));
                }
            }
        }
    }
    private void buildContents(BuildCreativeModeTabContentsEvent itemGroup) {
        // Only the creative tab with key CreativeModeTabs.f_256797_ is changed.
        if(itemGroup.getTabKey() == CreativeModeTabs.f_256797_) {
            try {
                // Each putAfter anchors on the stack placed by the call before it. This gives
                // stone, iron, golden, diamond, netherite after Items.f_42411_, and the same
                // crossbow order after Items.f_42717_. Reordering these calls changes the anchors.
                itemGroup.getEntries().putAfter(Items.f_42411_.m_7968_(), ExtraBows.STONE_BOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.STONE_BOW.m_7968_(), ExtraBows.IRON_BOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.IRON_BOW.m_7968_(), ExtraBows.GOLDEN_BOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.GOLDEN_BOW.m_7968_(), ExtraBows.DIAMOND_BOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.DIAMOND_BOW.m_7968_(), ExtraBows.NETHERITE_BOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(Items.f_42717_.m_7968_(), ExtraBows.STONE_CROSSBOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.STONE_CROSSBOW.m_7968_(), ExtraBows.IRON_CROSSBOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.IRON_CROSSBOW.m_7968_(), ExtraBows.GOLDEN_CROSSBOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.GOLDEN_CROSSBOW.m_7968_(), ExtraBows.DIAMOND_CROSSBOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                itemGroup.getEntries().putAfter(ExtraBows.DIAMOND_CROSSBOW.m_7968_(), ExtraBows.NETHERITE_CROSSBOW.m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }catch (Throwable e){
                // A failure in any call is logged, and the calls after it are skipped, so the tab
                // may hold only part of the list while the game continues.
                ExtraBows.LOGGER.error("Could not add the bows to the combat tab", e);
            }
        }
    }
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * Its static handlers are subscribed on the client side only, on the annotation's default bus.
     */
    @Mod.EventBusSubscriber(modid = "bows", value = Dist.CLIENT)
    public static class ClientModEvents{

        @SubscribeEvent
        public static void movePlayer(MovementInputUpdateEvent move){
            var player = move.getEntity();
            // Nothing changes while there is no player or while m_20159_() is true.
            if(player == null || player.m_20159_())
                return;
            if(player.m_6117_() && player.m_21211_() != null && (player.m_21211_().m_41720_() == Items.f_42411_ || player.m_21211_().m_41720_() == Items.f_42717_)) {
                // Only Items.f_42411_ and Items.f_42717_ in use are boosted, not ModifiedBow
                // items. Both input fields are multiplied by 2.5, so 0.2 becomes 0.5.
                move.getInput().f_108567_ *= 2.5f;
                move.getInput().f_108566_ *= 2.5f;
            }
        }
        @SubscribeEvent
        public static void registerBowAnimations(FMLClientSetupEvent clientSetupEvent) {
            // The queued work runs on the main thread after parallel setup. Once it finishes it
            // sets registered, so the tick handler then does nothing.
            clientSetupEvent.enqueueWork(() -> {
                makeCustomBow(ExtraBows.STONE_BOW);
                makeCustomBow(ExtraBows.IRON_BOW);
                makeCustomBow(ExtraBows.GOLDEN_BOW);
                makeCustomBow(ExtraBows.DIAMOND_BOW);
                makeCustomBow(ExtraBows.NETHERITE_BOW);
                makeCustomCrossbow(ExtraBows.STONE_CROSSBOW);
                makeCustomCrossbow(ExtraBows.IRON_CROSSBOW);
                makeCustomCrossbow(ExtraBows.GOLDEN_CROSSBOW);
                makeCustomCrossbow(ExtraBows.DIAMOND_CROSSBOW);
                makeCustomCrossbow(ExtraBows.NETHERITE_CROSSBOW);
                registered = true;
            });
        }
        /**
         * Shared by both handlers, so the properties are registered from a client tick only if the
         * setup work has not already set it.
         */
        private static boolean registered = false;
        @SubscribeEvent
        public static void forceRegisterBowAnimations(TickEvent.ClientTickEvent event) {
            if(registered)
                return;
            // The flag is set before the calls, so even if one of them throws, this handler never
            // retries.
            registered = true;
            makeCustomBow(ExtraBows.STONE_BOW);
            makeCustomBow(ExtraBows.IRON_BOW);
            makeCustomBow(ExtraBows.GOLDEN_BOW);
            makeCustomBow(ExtraBows.DIAMOND_BOW);
            makeCustomBow(ExtraBows.NETHERITE_BOW);
            makeCustomCrossbow(ExtraBows.STONE_CROSSBOW);
            makeCustomCrossbow(ExtraBows.IRON_CROSSBOW);
            makeCustomCrossbow(ExtraBows.GOLDEN_CROSSBOW);
            makeCustomCrossbow(ExtraBows.DIAMOND_CROSSBOW);
            makeCustomCrossbow(ExtraBows.NETHERITE_CROSSBOW);
        }
        private static void makeCustomBow(Item item){
            // The stack is compared by reference with the entity's m_21211_(), so only the exact
            // instance in use animates. Pull is the difference m_41779_() - m_21212_() over 20: a
            // difference of 10 gives 0.5, and there is no cap, so 30 gives 1.5.
            ItemProperties.register(item, ResourceLocation.m_214293_("minecraft", "pull"), (stack, world, entity, seed) -> entity != null && entity.m_21211_() == stack ? (float) (stack.m_41779_() - entity.m_21212_()) / 20.0F : 0.0F);
            ItemProperties.register(item, ResourceLocation.m_214293_("minecraft", "pulling"), (stack, world, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
        }
        private static void makeCustomCrossbow(Item item){
            ItemProperties.register(item, ResourceLocation.m_214293_("minecraft", "pull"), (stack, world, entity, seed) -> {
                // Once CrossbowItem.m_40932_(stack) is true, pull drops to 0 and the charged
                // property reads 1. Otherwise pull uses the same difference as the bow, but
                // divided by CrossbowItem.m_40939_(stack) instead of 20, and it does not check
                // which stack the entity is using.
                if (entity == null || CrossbowItem.m_40932_(stack)) {
                    return 0.0F;
                } else {
                    return (float)(stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack);
                }
            });
            ItemProperties.register(item, ResourceLocation.m_214293_("minecraft", "pulling"), (stack, world, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F);
            ItemProperties.register(item, ResourceLocation.m_214293_("minecraft", "charged"), (stack, world, entity, seed) -> CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F);
            // Firework is 1 only when the stack is both m_40932_ and matches CrossbowItem.m_40871_
            // with Items.f_42688_, so it never shows on an uncharged stack.
            ItemProperties.register(item, ResourceLocation.m_214293_("minecraft", "firework"), (stack, world, entity, seed) -> CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F);
        }
    }
}
