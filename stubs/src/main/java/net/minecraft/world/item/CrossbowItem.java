// Stand-in for Minecraft's net.minecraft.world.item.CrossbowItem: loaded by holding use for the charge time (the ammunition goes into
// its CHARGED_PROJECTILES component), shot by the next use. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.function.Predicate;

public class CrossbowItem extends ProjectileWeaponItem {
    /** Ticks of holding use that load the crossbow. */
    private static final int CHARGE_DURATION = 25;

    public CrossbowItem(Properties properties) {
        super(properties);
    }

    public static boolean isCharged(ItemStack stack) {
        ChargedProjectiles charged = stack.get(DataComponents.CHARGED_PROJECTILES);
        return charged != null && !charged.isEmpty();
    }

    /** Shoots when loaded; otherwise starts loading when the player has ammunition. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ChargedProjectiles charged = stack.get(DataComponents.CHARGED_PROJECTILES);
        if (charged != null && !charged.isEmpty()) {
            float velocity = charged.itemCopies().getFirst().is(Items.FIREWORK_ROCKET) ? 1.6F : 3.15F;
            this.performShooting(level, player, hand, stack, velocity, 1.0F, null);
            return InteractionResult.CONSUME;
        }
        if (!player.getProjectile(stack).isEmpty()) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.FAIL;
    }

    /** Loads the crossbow if use was held for at least the charge time. */
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseTicks) {
        int charged = this.getUseDuration(stack, entity) - remainingUseTicks;
        return charged >= CHARGE_DURATION && !isCharged(stack) && tryLoadProjectiles(entity, stack);
    }

    private static boolean tryLoadProjectiles(LivingEntity shooter, ItemStack crossbow) {
        // Minecraft asks any shooter's getProjectile, so a mob holding a crossbow can load it.
        // Here only a player offers ammunition.
        ItemStack ammo = shooter instanceof Player player ? player.getProjectile(crossbow) : ItemStack.EMPTY;
        List<ItemStack> drawn = draw(crossbow, ammo, shooter);
        if (drawn.isEmpty()) {
            return false;
        }
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(drawn));
        return true;
    }

    /** Empties the crossbow and shoots what it held (on the server). */
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, float velocity,
            float inaccuracy, @Nullable LivingEntity target) {
        if (level instanceof ServerLevel serverLevel) {
            // Minecraft also awards the crossbow stat and advancement trigger to a player who
            // shoots. This stub does neither.
            ChargedProjectiles charged = crossbow.set(DataComponents.CHARGED_PROJECTILES, null);
            if (charged != null && !charged.isEmpty()) {
                this.shoot(serverLevel, shooter, hand, crossbow, charged.itemCopies(), velocity, inaccuracy, shooter instanceof Player, target);
            }
        }
    }

    /** Firework rockets fly as rockets; other ammunition becomes arrows. */
    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean critical) {
        if (ammo.is(Items.FIREWORK_ROCKET)) {
            return new FireworkRocketEntity(level, ammo, shooter, shooter.getX(), shooter.getEyeY() - 0.15F, shooter.getZ(), true);
        }
        // Minecraft gives arrows shot from a crossbow the crossbow hit sound. Here they keep the
        // default sound.
        return super.createProjectile(level, shooter, weapon, ammo, critical);
    }

    @Override
    protected int getDurabilityUse(ItemStack ammo) {
        return ammo.is(Items.FIREWORK_ROCKET) ? 3 : 1;
    }

    /** Use can be held as long as wanted; loading happens on release. */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return ARROW_OR_FIREWORK;
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return ARROW_ONLY;
    }
}
