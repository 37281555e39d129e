/*
 * Builds a class_1753 item whose stats come from a class_1832 material plus a ranged damage and
 * strafe speed fixed at construction. PersistentProjectileEntityMixin and LivingEntityMixin read
 * those two floats through ModifiedRangedWeapon.
 */
package com.brilevo.items;

import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1834;

public class ModifiedBow extends class_1753 implements ModifiedRangedWeapon {
    private final class_1832 material;
    private final float rangedDamage;
    private final float strafeSpeed;

    public ModifiedBow(class_1832 material, float rangedDamage, float strafeSpeed, class_1792.class_1793 settings) {
        // Every material's method_8025 value goes to settings.method_7895; only
        // class_1834.field_22033 also gets method_24359 chained on.
        super(material == class_1834.field_22033 ? settings.method_7895(material.method_8025()).method_24359(): settings.method_7895(material.method_8025()));
        this.rangedDamage = rangedDamage;
        this.strafeSpeed = strafeSpeed;
        this.material = material;
    }

    @Override
    public float getRangedDamage() {
        return rangedDamage;
    }

    @Override
    public float getStrafeSpeed() {
        return strafeSpeed;
    }

    @Override
    public int method_7837() {
        return material.method_8026();
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // True when the material's method_8023 result accepts the ingredient through method_8093;
        // otherwise the superclass rule decides.
        return this.material.method_8023().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }
}
