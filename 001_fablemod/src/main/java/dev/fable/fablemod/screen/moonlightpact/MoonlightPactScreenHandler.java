/*
 * A screen handler with no slots that links the pact screen to
 * ScreenHandlers.MOONLIGHT_PACT_SCREEN_HANDLER. method_7601 returns null for any slot, and
 * method_7597 returns true for every player.
 */
package dev.fable.fablemod.screen.moonlightpact;

import dev.fable.fablemod.screen.ScreenHandlers;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;

public class MoonlightPactScreenHandler extends class_1703  {
        public MoonlightPactScreenHandler(int syncId, class_1661 playerInventory) {
            super(ScreenHandlers.MOONLIGHT_PACT_SCREEN_HANDLER, syncId);
        }

        @Override
        public class_1799 method_7601(class_1657 player, int slot) {
            return null;
        }

        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }
    }
