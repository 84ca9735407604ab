// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion: a thrown lingering potion; with no effect cloud in the stand-in, it gives a quarter of each duration where it breaks. Not the real implementation.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownLingeringPotion extends AbstractThrownPotion {
    public ThrownLingeringPotion(EntityType<? extends ThrownLingeringPotion> type, Level level) {
        super(type, level);
    }

    public ThrownLingeringPotion(Level level, LivingEntity owner, ItemStack item) {
        super(EntityType.LINGERING_POTION, level, owner, item);
    }

    @Override
    protected double durationFactor() {
        return 0.25;
    }
}
