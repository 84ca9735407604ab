// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem: a weapon that shoots ammunition (bow, crossbow): what it
// accepts, drawing ammunition, making and shooting the projectiles. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.getItem() instanceof ArrowItem;
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(stack -> stack.is(Items.FIREWORK_ROCKET));

    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    /** Ammunition taken from a hand. */
    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return this.getAllSupportedProjectiles();
    }

    /** Ammunition taken from the inventory. */
    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    /** The off-hand stack if it is ammunition, else the main-hand stack if it is, else empty. */
    public static ItemStack getHeldProjectile(LivingEntity entity, Predicate<ItemStack> isAmmo) {
        if (isAmmo.test(entity.getItemInHand(InteractionHand.OFF_HAND))) {
            return entity.getItemInHand(InteractionHand.OFF_HAND);
        }
        return isAmmo.test(entity.getItemInHand(InteractionHand.MAIN_HAND)) ? entity.getItemInHand(InteractionHand.MAIN_HAND) : ItemStack.EMPTY;
    }

    /**
     * One item of ammunition: taken off the stack, or copied for a creative player; each Multishot
     * level on the weapon adds two free copies of it.
     */
    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) {
            return List.of();
        }
        boolean creative = shooter instanceof Player player && player.getAbilities().instabuild;
        List<ItemStack> drawn = new ArrayList<>();
        drawn.add(creative ? ammo.copyWithCount(1) : ammo.split(1));
        int copies = 0;
        for (Holder<Enchantment> enchantment : weapon.getEnchantments().keySet()) {
            if (enchantment.is(Enchantments.MULTISHOT)) {
                copies = 2 * weapon.getEnchantments().getLevel(enchantment);
            }
        }
        for (int i = 0; i < copies; i++) {
            drawn.add(drawn.getFirst().copy());
        }
        return drawn;
    }

    /** Creates each projectile, shoots it and adds it to the level; the weapon loses durability per projectile. */
    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles,
            float velocity, float inaccuracy, boolean critical, @Nullable LivingEntity target) {
        for (int i = 0; i < projectiles.size(); i++) {
            ItemStack projectileStack = projectiles.get(i);
            if (!projectileStack.isEmpty()) {
                weapon.hurtAndBreak(this.getDurabilityUse(projectileStack), shooter, hand);
                Projectile projectile = this.createProjectile(level, shooter, weapon, projectileStack, critical);
                this.shootProjectile(shooter, projectile, i, velocity, inaccuracy, 0.0F, target);
                level.addFreshEntity(projectile);
            }
        }
    }

    /** An arrow made by the ammunition's arrow item (a plain arrow for other ammunition). */
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean critical) {
        ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = arrowItem.createArrow(level, ammo, shooter, weapon);
        if (critical) {
            arrow.setCritArrow(true);
        }
        return arrow;
    }

    /** Sends the projectile off in the shooter's look direction turned by angle degrees. */
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy,
            float angle, @Nullable LivingEntity target) {
        // This stub ignores index and target and uses a fixed angle, so Multishot projectiles fly
        // together; Minecraft spreads them by index.
        projectile.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot() + angle, 0.0F, velocity, inaccuracy);
    }

    /** Durability one shot of this ammunition costs. */
    protected int getDurabilityUse(ItemStack ammo) {
        return 1;
    }
}
