package dev.fable.fablemod.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Marked client-only; with no members it changes nothing in the target.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_340.class)
public class DebugHudMixin {
}
