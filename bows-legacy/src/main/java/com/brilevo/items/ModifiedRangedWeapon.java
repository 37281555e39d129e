/*
 * Exposes two per-item floats that the mixins read from any item implementing it.
 */
package com.brilevo.items;

public interface ModifiedRangedWeapon {
    float getStrafeSpeed();
    float getRangedDamage();
}
