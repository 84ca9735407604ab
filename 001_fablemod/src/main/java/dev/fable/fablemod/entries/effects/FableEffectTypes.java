/*
 * Categories for effects; one category can cover several FableEffect entries.
 */
package dev.fable.fablemod.entries.effects;

public enum FableEffectTypes {
    DARKNESS, FIRE, ICE, POISON, WEAKNESS, WITHER, REGENERATION, SPEED, STRENGTH
}
