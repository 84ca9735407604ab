// Stand-in for Minecraft's net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties: the id -> type table item model files name select properties by. Not the real implementation.
package net.minecraft.client.renderer.item.properties.select;

import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public class SelectItemModelProperties {
    /**
     * The table starts empty here, while Minecraft's bootstrap maps the built-in select properties
     * such as main_hand.
     */
    public static final ExtraCodecs.LateBoundIdMapper<Identifier, SelectItemModelProperty.Type<?, ?>> ID_MAPPER = new ExtraCodecs.LateBoundIdMapper<>();
}
