// Stand-in for Minecraft's net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties: the id -> codec table item model files name conditional properties by. Not the real implementation.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public class ConditionalItemModelProperties {
    /**
     * The table starts empty here, unlike Minecraft, whose bootstrap registers the built-in
     * properties such as using_item.
     */
    public static final ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ConditionalItemModelProperty>> ID_MAPPER = new ExtraCodecs.LateBoundIdMapper<>();
}
