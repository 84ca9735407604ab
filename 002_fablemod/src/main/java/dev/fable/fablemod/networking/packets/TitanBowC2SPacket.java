/*
 * Cycles the ammunition setting on whichever held item is the Titan bow or Titan crossbow. For the
 * bow, it moves the stored arrow indicator to the next higher value in
 * TitanBowItem.getAvailableProjectileTypes, looking up to seven steps ahead. It wraps to 0 when
 * none is found or the indicator is above 6. For the crossbow, it flips mode between 1 and 2 only
 * when hasProjectileForMode allows the target mode. The bow is checked first, so a player holding
 * both only switches the bow.
 */
package dev.fable.fablemod.networking.packets;

import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.items.fable.FableItems;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class TitanBowC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        assert player != null;
        if (player.method_6047().method_7909() == FableItems.TITAN_BOW || player.method_6079().method_7909() == FableItems.TITAN_BOW) {
            class_1799 stack = null;
            if (player.method_6047().method_7909() == FableItems.TITAN_BOW) {
                stack = player.method_6047();
            }
            // Checked after method_6047, so when both hands hold the bow the method_6079 stack is
            // the one changed.
            if (player.method_6079().method_7909() == FableItems.TITAN_BOW) {
                stack = player.method_6079();
            }
            List<Integer> availableArrows = TitanBowItem.getAvailableProjectileTypes(player);

            assert stack != null;
            // Indicators 0 to 6 search upward, while 7 or above resets straight to 0.
            if (TitanBowItem.getArrowIndicator(stack) <= 6) {
                // Tries +1 through +7 in order and takes the first available type; e.g. indicator
                // 2 with available types [0, 5] jumps to 5, skipping 3 and 4, while indicator 6
                // with [0, 1] finds nothing higher and resets to 0.
                if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 1)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 1, stack);
                } else if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 2)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 2, stack);
                } else if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 3)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 3, stack);
                } else if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 4)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 4, stack);
                } else if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 5)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 5, stack);
                } else if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 6)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 6, stack);
                } else if (availableArrows.contains(TitanBowItem.getArrowIndicator(stack) + 7)) {
                    TitanBowItem.setArrowIndicator(TitanBowItem.getArrowIndicator(stack) + 7, stack);
                } else {
                    // Resets to 0 whether or not 0 is in availableArrows.
                    TitanBowItem.setArrowIndicator(0, stack);
                }
            } else {
                TitanBowItem.setArrowIndicator(0, stack);
            }
        } else if (player.method_6047().method_7909() == FableItems.TITAN_CROSSBOW || player.method_6079().method_7909() == FableItems.TITAN_CROSSBOW) {
            class_1799 stack = null;
            if (player.method_6047().method_7909() == FableItems.TITAN_CROSSBOW) {
                stack = player.method_6047();
            }
            if (player.method_6079().method_7909() == FableItems.TITAN_CROSSBOW) {
                stack = player.method_6079();
            }
            assert stack != null;
            // Modes other than 1 and 2 are left unchanged.
            int mode = TitanCrossbowItem.getMode(stack);

            if (mode == 1 && TitanCrossbowItem.hasProjectileForMode(player, 2)) {
                TitanCrossbowItem.setMode(stack, 2);
            }
            // Tests the mode read before the first check, not the one just set, so a switch from 1
            // to 2 is not undone by this second check.
            if (mode == 2 && TitanCrossbowItem.hasProjectileForMode(player, 1)) {
                TitanCrossbowItem.setMode(stack, 1);
            }
        }
    }
}
