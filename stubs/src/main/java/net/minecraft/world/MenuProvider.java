// Stand-in for Minecraft's net.minecraft.world.MenuProvider: something with a title that builds a menu. Not the real implementation.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
