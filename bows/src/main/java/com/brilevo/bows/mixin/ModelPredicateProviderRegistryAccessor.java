/*
 * Mixin that hooks the end of class_5272's static method_27879, so each id and provider registered
 * for class_1802.field_8102 or class_1802.field_8399 is registered again for the six matching
 * ExtraBows items. The copies run after the original registration finishes and reuse the same
 * provider object.
 */
package com.brilevo.bows.mixin;

import com.brilevo.ExtraBows;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_6395;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The mixin class is abstract and never instantiated, because the injected handler is static like
 * its target.
 */
@Mixin(class_5272.class)
public abstract class ModelPredicateProviderRegistryAccessor {
    // Every predicate registered for the vanilla bow or crossbow is also registered for the custom variants
    @Inject(method = "method_27879(Lnet/minecraft/class_1792;Lnet/minecraft/class_2960;Lnet/minecraft/class_6395;)V", at = @At("TAIL"))
    private static void copyBowAndCrossbowPredicates(class_1792 item, class_2960 id, class_6395 provider, CallbackInfo ci) {
        // Each nested method_27879 call below runs this hook again with an ExtraBows item, so
        // copying stops only while that item equals neither vanilla field.
        if (item.equals(class_1802.field_8102)) {
            class_5272.method_27879(ExtraBows.STONE_BOW, id, provider);
            class_5272.method_27879(ExtraBows.COPPER_BOW, id, provider);
            class_5272.method_27879(ExtraBows.IRON_BOW, id, provider);
            class_5272.method_27879(ExtraBows.GOLDEN_BOW, id, provider);
            class_5272.method_27879(ExtraBows.DIAMOND_BOW, id, provider);
            class_5272.method_27879(ExtraBows.NETHERITE_BOW, id, provider);
        }
        if (item.equals(class_1802.field_8399)) {
            class_5272.method_27879(ExtraBows.STONE_CROSSBOW, id, provider);
            class_5272.method_27879(ExtraBows.COPPER_CROSSBOW, id, provider);
            class_5272.method_27879(ExtraBows.IRON_CROSSBOW, id, provider);
            class_5272.method_27879(ExtraBows.GOLDEN_CROSSBOW, id, provider);
            class_5272.method_27879(ExtraBows.DIAMOND_CROSSBOW, id, provider);
            class_5272.method_27879(ExtraBows.NETHERITE_CROSSBOW, id, provider);
        }
    }
}
