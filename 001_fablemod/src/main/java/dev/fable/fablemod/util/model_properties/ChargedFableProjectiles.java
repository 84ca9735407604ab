/*
 * Selects a crossbow model variant of type ChargeFableType from the stack's loaded projectiles and
 * its mode. When the CHARGED_PROJECTILES component holds projectiles, the variant comes from the
 * projectile key given by TitanCrossbowItem.getProjectileForTexture; otherwise the mode alone
 * picks between an empty look and a bottle look. TYPE and valueCodec share the enum's codec.
 */
package dev.fable.fablemod.util.model_properties;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import dev.fable.fablemod.items.TitanCrossbowItem;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ChargedProjectiles;

import org.jetbrains.annotations.Nullable;

public record ChargedFableProjectiles() implements SelectItemModelProperty<TitanCrossbowItem.ChargeFableType> {


    public static final Type<ChargedFableProjectiles, TitanCrossbowItem.ChargeFableType> TYPE = Type.create(MapCodec.unit(new ChargedFableProjectiles()), TitanCrossbowItem.ChargeFableType.CODEC);
    /**
     * This is the same codec object handed to TYPE, so both sides encode variants the same way.
     */
    public static final Codec<TitanCrossbowItem.ChargeFableType> VALUE_CODEC = TitanCrossbowItem.ChargeFableType.CODEC;

    @Override
    public @Nullable TitanCrossbowItem.ChargeFableType get(ItemStack stack, @Nullable ClientLevel world,
                                                           @Nullable LivingEntity user, int seed, ItemDisplayContext displayContext) {
        ChargedProjectiles chargedprojectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
        int mode = TitanCrossbowItem.getMode(stack);
        // A missing component and an empty one are treated alike; mode is read first but only used
        // on the unloaded path, where mode 2 gives BOTTLE and any other mode gives NONE.
        if (chargedprojectiles != null && !chargedprojectiles.isEmpty()) {
            return getAccordingProjectileType(stack);
        } else {
            return mode == 2 ? TitanCrossbowItem.ChargeFableType.BOTTLE :
                    TitanCrossbowItem.ChargeFableType.NONE;
        }
    }

    @Override
    public Codec<TitanCrossbowItem.ChargeFableType> valueCodec() {
        return VALUE_CODEC;
    }

    @Override
    public Type<ChargedFableProjectiles, TitanCrossbowItem.ChargeFableType> type() {
        return TYPE;
    }

    private TitanCrossbowItem.ChargeFableType getAccordingProjectileType(ItemStack crossbow) {
        String projectileTranslationKey = TitanCrossbowItem.getProjectileForTexture(crossbow);
        TitanCrossbowItem.ChargeFableType fableType = TitanCrossbowItem.ChargeFableType.getByTranslationKey(projectileTranslationKey);

        // A matched enum constant wins either way; without a match, keys containing "potion" fall
        // back to WATER and all others fall back to ARROW.
        if (projectileTranslationKey.contains("potion")) {
            return fableType != null ? fableType : TitanCrossbowItem.ChargeFableType.WATER;
        } else {
            return fableType != null ? fableType : TitanCrossbowItem.ChargeFableType.ARROW;
        }
    }
}
