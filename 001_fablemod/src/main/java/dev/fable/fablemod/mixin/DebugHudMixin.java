/*
 * Client-only mixin targeting the debug screen overlay; its empty body adds no fields or
 * injections.
 */
package dev.fable.fablemod.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Fabric loads this class only in the client environment, where the debug overlay exists.
 */
@Environment(EnvType.CLIENT)
@Mixin(DebugScreenOverlay.class)
public class DebugHudMixin {
}
