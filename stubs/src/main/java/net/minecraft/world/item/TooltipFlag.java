// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: whether the tooltip is the normal or the advanced (F3+H) one. Not the real implementation.
package net.minecraft.world.item;

public interface TooltipFlag {
    /**
     * No ADVANCED constant here.
     */
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
