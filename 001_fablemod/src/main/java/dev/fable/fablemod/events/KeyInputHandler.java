/*
 * Binds a client key, left Alt by default, and checks it at the end of every client tick. A press
 * cycles the arrow indicator of a held titan bow, or toggles a held titan crossbow between modes 1
 * and 2. After either change, or with neither item held, it sends a payload with the player's
 * entity id to the server. register must run first, because the tick callback reads the key field
 * it assigns.
 */
package dev.fable.fablemod.events;

import com.mojang.blaze3d.platform.InputConstants;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.networking.packets.Payloads.TitanBowPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

public class KeyInputHandler {
    public static final String KEY_CATEGORY_FABLE = "fable";
    public static final String TITAN_BOW_SWITCH = "key.fablemod.titan_bow_switch";
    public static final String SAVE_INVENTORY = "key.fablemod.save_inventory";
    /**
     * Groups the bindings under the category id fablemod:fable in the controls menu.
     */
    public static final KeyMapping.Category fable_category = new KeyMapping.Category(Identifier.fromNamespaceAndPath("fablemod", KEY_CATEGORY_FABLE));

    public static KeyMapping titan_bow_switch_key;
    public static KeyMapping save_inventory_key;


    public static void registerKeyInputs() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick takes one queued press per call, so several presses within one tick are
            // handled one per tick on later ticks.
            if(titan_bow_switch_key.consumeClick()) {
                // switch the shooting fashion of the titan bow
                // runs on client side!
                assert client.player != null;
                // The bow is checked first, so holding both a bow and a crossbow switches only the
                // bow.
                if(client.player.getMainHandItem().getItem() == FableItems.TITAN_BOW || client.player.getOffhandItem().getItem() == FableItems.TITAN_BOW) {
                    ItemStack stack = null;
                    if(client.player.getMainHandItem().getItem() == FableItems.TITAN_BOW) {
                        stack = client.player.getMainHandItem();
                    }
                    // Runs after the main-hand check, so when both hands hold a bow the offhand
                    // stack is the one changed.
                    if(client.player.getOffhandItem().getItem() == FableItems.TITAN_BOW) {
                        stack = client.player.getOffhandItem();
                    }

                    List<Integer> availableArrows = TitanBowItem.getAvailableProjectileTypes(client.player);

                    assert stack != null;
                    int currentIndicator = TitanBowItem.getArrowIndicator(stack);

                    boolean found = false;

                    // Searches current+1 to current+7 for the first available indicator. With
                    // current 2 and available [0, 3, 5], it sets 3. With current 5 and available
                    // [1, 3], nothing in 6..12 matches, so the reset below sets 0, and the next
                    // press from 0 finds 1. An indicator above 6 skips the search and resets.
                    if(currentIndicator <= 6) {
                        for (int i = 1; i <= 7; i++) {
                            int next = currentIndicator + i;
                            if (availableArrows.contains(next)) {
                                TitanBowItem.setArrowIndicator(next, stack);
                                found = true;
                                break;
                            }
                        }
                    }
                    // Resets to 0 whether or not 0 is in the available list.
                    if (!found){
                        TitanBowItem.setArrowIndicator(0, stack);
                    }
                } else if (client.player.getMainHandItem().getItem() == FableItems.TITAN_CROSSBOW || client.player.getOffhandItem().getItem() == FableItems.TITAN_CROSSBOW) {
                    ItemStack stack = null;
                    if(client.player.getMainHandItem().getItem() == FableItems.TITAN_CROSSBOW) {
                        stack = client.player.getMainHandItem();
                    }
                    if(client.player.getOffhandItem().getItem() == FableItems.TITAN_CROSSBOW) {
                        stack = client.player.getOffhandItem();
                    }
                    assert stack != null;
                    int mode = TitanCrossbowItem.getMode(stack);

                    // Both checks read the local mode captured before either change, so a switch
                    // from 1 to 2 is not undone by the second check. A mode other than 1 or 2, or
                    // no projectile for the other mode, leaves the stack unchanged.
                    if(mode == 1 && TitanCrossbowItem.hasProjectileForMode(client.player, 2)) {
                        TitanCrossbowItem.setMode(stack, 2);
                    }
                    if(mode == 2 && TitanCrossbowItem.hasProjectileForMode(client.player, 1)) {
                        TitanCrossbowItem.setMode(stack, 1);
                    }
                }
                // Sent on every press, including crossbow changes and presses with neither item
                // held.
                ClientPlayNetworking.send(new TitanBowPayload(client.player.getId()));
            }
        });
    }

    public static void register() {
        // Must be assigned before registerKeyInputs installs the callback that calls consumeClick
        // on it.
        titan_bow_switch_key = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                TITAN_BOW_SWITCH,
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_LEFT_ALT,
                fable_category));

        registerKeyInputs();
    }
}
