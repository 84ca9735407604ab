// Stand-in for Minecraft's net.minecraft.world.entity.projectile.arrow.Arrow: the plain arrow. Not the real implementation.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * This arrow carries no potion contents, so tipped arrows apply nothing. Minecraft's Arrow applies
 * its potion effects to the target it hits.
 */
public class Arrow extends AbstractArrow {
    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity owner, ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        super(EntityType.ARROW, level, owner, pickupItem, firedFromWeapon);
    }
}
