// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType: a registered kind of menu and how to build it from an id and an inventory. Not the real implementation.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.constructor = constructor;
        // Feature flags are not modelled: every menu type is enabled.
    }

    public T create(int containerId, Inventory inventory) {
        return this.constructor.create(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
