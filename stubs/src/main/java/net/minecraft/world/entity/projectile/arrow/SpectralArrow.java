// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.SpectralArrow: the spectral arrow. Not the real implementation.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * doPostHurtEffects is not overridden, so a hit gives no Glowing. Minecraft's spectral arrow makes
 * the target glow.
 */
public class SpectralArrow extends AbstractArrow {
    public SpectralArrow(EntityType<? extends SpectralArrow> type, Level level) {
        super(type, level);
    }

    public SpectralArrow(Level level, LivingEntity owner, ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        super(EntityType.SPECTRAL_ARROW, level, owner, pickupItem, firedFromWeapon);
    }
}
