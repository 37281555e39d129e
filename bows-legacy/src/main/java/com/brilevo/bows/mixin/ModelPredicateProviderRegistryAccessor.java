/*
 * Works on the client item property registry. Each time a property function is registered for the
 * vanilla bow or crossbow, the same id and function are registered again for each of this mod's
 * bows or crossbows, so their models respond to drawing and charging the way vanilla ones do.
 */
package com.brilevo.bows.mixin;

import com.brilevo.bows.ExtraBows;

import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemProperties.class)
public abstract class ModelPredicateProviderRegistryAccessor {
    /**
     * Calls from the hook below go to ItemProperties' own private register method.
     */
    @Shadow private static void register(Item item, ResourceLocation id, ClampedItemPropertyFunction provider) {
    }

    /**
     * Injected at TAIL, so the vanilla registration completes first. The nested register calls
     * re-enter this hook with a mod item, which matches neither branch, so the recursion stops
     * there.
     */
    @Inject(method = "register(Lnet/minecraft/world/item/Item;Lnet/minecraft/resources/ResourceLocation;Lnet/minecraft/client/renderer/item/ClampedItemPropertyFunction;)V", at = @At("TAIL"))
    private static void copyBowAndCrossbowPredicates(Item item, ResourceLocation id, ClampedItemPropertyFunction provider, CallbackInfo ci) {
        if(item.equals(Items.BOW)) {
            // Copper and dragon variants are copied only if they were assigned before this
            // property was registered. Otherwise they are skipped.
            if(ExtraBows.COPPER_BOW!=null)
                register(ExtraBows.COPPER_BOW,id,provider);
            register(ExtraBows.STONE_BOW,id,provider);
            register(ExtraBows.IRON_BOW,id,provider);
            register(ExtraBows.GOLDEN_BOW,id,provider);
            register(ExtraBows.DIAMOND_BOW,id,provider);
            register(ExtraBows.NETHERITE_BOW,id,provider);
            if(ExtraBows.DRAGON_BOW!=null) {
                register(ExtraBows.DRAGON_BOW,id,provider);
            }
        }
        // This is the crossbow counterpart of the bow branch, with the same optional copper and
        // dragon handling.
        if(item.equals(Items.CROSSBOW)) {
            if(ExtraBows.COPPER_CROSSBOW!=null)
                register(ExtraBows.COPPER_CROSSBOW,id,provider);
            register(ExtraBows.STONE_CROSSBOW,id,provider);
            register(ExtraBows.IRON_CROSSBOW,id,provider);
            register(ExtraBows.GOLDEN_CROSSBOW,id,provider);
            register(ExtraBows.DIAMOND_CROSSBOW,id,provider);
            register(ExtraBows.NETHERITE_CROSSBOW,id,provider);
            if(ExtraBows.DRAGON_CROSSBOW!=null) {
                register(ExtraBows.DRAGON_CROSSBOW,id,provider);
            }
        }

    }
}
