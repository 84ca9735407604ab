// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens: keeps the screen constructor per menu type and opens the screen for a menu the server opened. Not the real implementation.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.containsKey(type)) {
            throw new IllegalStateException("Duplicate screen registration for menu type " + type);
        }
        SCREENS.put(type, constructor);
    }

    /**
     * The client side of opening a menu: creates the client's menu of that type for its player
     * and shows the screen registered for the type. Returns false when no screen is registered.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> boolean create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor == null) {
            return false;
        }
        Inventory inventory = minecraft.player.getInventory();
        // The player's containerMenu is not set to the new menu here, unlike the game's
        // MenuScreens.
        minecraft.setScreen(constructor.create(type.create(containerId, inventory), inventory, title));
        return true;
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
