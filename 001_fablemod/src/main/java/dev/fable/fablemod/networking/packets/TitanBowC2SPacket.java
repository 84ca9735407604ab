/*
 * Handles the titan bow payload by cycling the fire mode of a titan bow or titan crossbow held by
 * the sender. For the bow, the indicator stored on the stack moves to the next higher number the
 * player has projectiles for, as reported by TitanBowItem, and otherwise falls back to 0. For the
 * crossbow, the mode switches between 1 and 2 when the player has projectiles for the other mode.
 */
package dev.fable.fablemod.networking.packets;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.networking.packets.Payloads.TitanBowPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TitanBowC2SPacket {


    public static void receive(TitanBowPayload payload, ServerPlayNetworking.Context context){
        ServerPlayer player = context.player();
        assert player != null;
        // Because of the else-if, a titan bow in either hand takes priority over a titan crossbow.
        if(player.getMainHandItem().getItem() == FableItems.TITAN_BOW || player.getOffhandItem().getItem() == FableItems.TITAN_BOW) {
            ItemStack bow = null;
            if(player.getMainHandItem().getItem() == FableItems.TITAN_BOW)
                bow = player.getMainHandItem();
            // If both hands hold a titan bow, the off-hand one is used because it is checked last.
            if(player.getOffhandItem().getItem() == FableItems.TITAN_BOW)
                bow = player.getOffhandItem();
            List<Integer> availableProjectileTypes = TitanBowItem.getAvailableProjectileTypes(player);

            //cycle arrow indicator
            int indicator = TitanBowItem.getArrowIndicator(bow);

            // Indicators above 6 reset straight to 0.
            if(indicator <= 6) {
                boolean found = false;
                // This tries indicator+1 through indicator+7 and takes the first available one.
                // With indicator 2 and available types [1, 5] it picks 5. With indicator 5 and
                // only [1] it finds nothing, since the scan never goes below the current value, so
                // it resets to 0.
                for (int i = 1; i <= 7; i++) {
                    int nextIndicator = indicator + i;
                    if (availableProjectileTypes.contains(nextIndicator)) {
                        TitanBowItem.setArrowIndicator(nextIndicator, bow);
                        found = true;
                        break;
                    }
                }
                if (!found) TitanBowItem.setArrowIndicator(0, bow);
            }else{
                TitanBowItem.setArrowIndicator(0, bow);
            }
        }else if(player.getMainHandItem().getItem() == FableItems.TITAN_CROSSBOW || player.getOffhandItem().getItem() == FableItems.TITAN_CROSSBOW) {
            int mode;
            ItemStack crossbow = null;
            if(player.getMainHandItem().getItem() == FableItems.TITAN_CROSSBOW)
                crossbow = player.getMainHandItem();
            if(player.getOffhandItem().getItem() == FableItems.TITAN_CROSSBOW)
                crossbow = player.getOffhandItem();
            assert crossbow != null;
            mode = TitanCrossbowItem.getMode(crossbow);
            // Both checks test the local mode read before either change, so a switch from 1 to 2
            // does not flip straight back. Other mode values, or missing projectiles, leave the
            // mode unchanged.
            if (mode == 1 && TitanCrossbowItem.hasProjectileForMode(player, 2)) {
                TitanCrossbowItem.setMode(crossbow, 2);
            }

            if (mode == 2 && TitanCrossbowItem.hasProjectileForMode(player, 1)) {
                TitanCrossbowItem.setMode(crossbow, 1);
            }
        }
    }
}
