// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerData: numbered int values a menu shows. Not the real implementation.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
