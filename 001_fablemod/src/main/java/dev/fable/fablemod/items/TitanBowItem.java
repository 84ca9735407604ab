/*
 * A bow that keeps a per-bow arrow selector as an integer under "arrowIndicator" in the stack's
 * custom data. It fires only ammo whose kind matches that selector. use() first moves the selector
 * to the lowest kind present in the inventory when the current kind is absent, then starts
 * drawing. releaseUsing() looks the matching ammo up again, spawns the projectile on the server
 * through createArrow(), and consumes one item. getArrowIndicatorFromStack() is the single
 * item-to-number mapping behind the inventory scan, the ammo filter and projectile creation, so
 * all three stay in step.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entities.FableArrowEntity;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.util.BetterEnchantmentHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.SpectralArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class TitanBowItem extends BowItem {
    public TitanBowItem(Properties settings) {
        super(settings.enchantable(24));
    }


    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        ItemStack bowStack = user.getItemInHand(hand);

        // Sorted ascending, so with only ice (3) and spectral (7) arrows and a selector of 0, the
        // selector becomes 3; with no arrow kinds at all it is left unchanged.
        List<Integer> available = getAvailableProjectileTypes(user);
        if (!available.isEmpty()) {
            if (!available.contains(getArrowIndicator(bowStack))) {
                setArrowIndicator(available.get(0), bowStack);
            }
        }

        // Uses the selector just updated above, so ammo of any present kind counts.
        boolean hasAmmo = !getProjectileForBow(bowStack, user).isEmpty();
        // Only creative mode draws with no matching ammo; Infinity alone still returns FAIL here.
        if (!user.getAbilities().instabuild && !hasAmmo) {
            return InteractionResult.FAIL;
        } else {
            user.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
    }

    @Override
    public boolean releaseUsing(ItemStack bowStack, Level world, LivingEntity user, int remainingUseTicks) {
        if (user instanceof Player player) {
            // Ammo is looked up again at release, since the inventory may have changed while
            // drawing.
            ItemStack originalAmmoStack = getProjectileForBow(bowStack, player);

            boolean creative = player.getAbilities().instabuild;
            boolean infinite = creative || BetterEnchantmentHelper.getLevel(Enchantments.INFINITY, bowStack) > 0;
            boolean flame = BetterEnchantmentHelper.getLevel(Enchantments.FLAME, bowStack) > 0;

            if (!originalAmmoStack.isEmpty() || infinite) {
                // With no ammo (reachable only when infinite) a plain arrow is fired; otherwise a
                // copy decides the projectile kind, so shrinking the original later does not
                // affect it.
                ItemStack ammoStack = originalAmmoStack.isEmpty() ? new ItemStack(Items.ARROW) : originalAmmoStack.copy();
                // Charge ticks are the full use duration minus the ticks left; getPowerForTime
                // turns them into a pull from 0 to 1, and a pull under 0.1 fires nothing and
                // returns false.
                int charge = this.getUseDuration(bowStack, user) - remainingUseTicks;
                float pull = getPowerForTime(charge);
                if (pull < 0.1f) return false;

                if (!world.isClientSide()) {
                    AbstractArrow projectile = createArrow(world, ammoStack, player, bowStack);

                    // Speed scales with pull, so a full pull of 1.0 gives speed 3.0 with
                    // inaccuracy 1.
                    projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, pull * 3.0f, 1.0f);
                    projectile.setOwner(player);
                    // Crits need exactly full pull, which getPowerForTime caps at 1.
                    if (pull == 1f) projectile.setCritArrow(true);

                    // Only vanilla arrows become creative-only pickups under Infinity; custom
                    // arrows keep their default pickup rule.
                    if (infinite && (ammoStack.is(Items.ARROW) || ammoStack.is(Items.SPECTRAL_ARROW))) {
                        projectile.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }

                    if (flame) projectile.igniteForSeconds(62f);

                    world.addFreshEntity(projectile);
                }

                // Runs on both sides; the pitch base 1/(1.2..1.6) lies between about 0.625 and
                // 0.833, plus half the pull, so a full pull gives about 1.125 to 1.333.
                world.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.ARROW_SHOOT,
                        SoundSource.PLAYERS,
                        1.0f, 1f / (world.getRandom().nextFloat() * 0.4f + 1.2f) + pull * 0.5f
                );

                // Ammo is used up unless the player is in creative or the shot is an infinite
                // vanilla arrow, so custom arrows are still spent under Infinity.
                if (!creative && !(infinite && (ammoStack.is(Items.ARROW) || ammoStack.is(Items.SPECTRAL_ARROW)))) {
                    // Shrinks the inventory's own stack (not the copy) and removes it once it
                    // reaches zero.
                    if (!originalAmmoStack.isEmpty() && player.getInventory().contains(originalAmmoStack)) {
                        originalAmmoStack.shrink(1);
                        if (originalAmmoStack.isEmpty()) {
                            player.getInventory().removeItem(originalAmmoStack);
                        }
                    }
                }

                player.awardStat(Stats.ITEM_USED.get(this));
                return true;
            }
        }
        return false;
    }

    /**
     * Selectors 1 to 6 are passed straight through as the custom arrow's variant number; 0 and any
     * unknown value fall back to a plain arrow.
     */
    private AbstractArrow createArrow(Level world, ItemStack arrowStack, Player player, ItemStack bowStack) {
        int indicator = getArrowIndicatorFromStack(arrowStack);
        return switch (indicator) {
            case 1 -> new FableArrowEntity(world, player, 1, bowStack);
            case 2 -> new FableArrowEntity(world, player, 2, bowStack);
            case 3 -> new FableArrowEntity(world, player, 3, bowStack);
            case 4 -> new FableArrowEntity(world, player, 4, bowStack);
            case 5 -> new FableArrowEntity(world, player, 5, bowStack);
            case 6 -> new FableArrowEntity(world, player, 6, bowStack);
            case 7 -> new SpectralArrow(world, player, new ItemStack(Items.SPECTRAL_ARROW), bowStack);
            default -> new Arrow(world, player, new ItemStack(Items.ARROW), bowStack);
        };
    }

    /**
     * Reading has a side effect: a stack with absent or empty custom data gets 0 written into it;
     * a tag without the key reads as 0.
     */
    public static int getArrowIndicator(ItemStack stack) {
        if (stack.get(DataComponents.CUSTOM_DATA) == null || stack.get(DataComponents.CUSTOM_DATA).isEmpty()) {
            setArrowIndicator(0, stack);
            return 0;
        }
        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("arrowIndicator", 0);
    }

    /**
     * Copies the existing tag so other custom-data keys survive, then replaces the whole
     * component.
     */
    public static void setArrowIndicator(int value, ItemStack stack) {
        CustomData nbt = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
        CompoundTag copy = nbt.copyTag();

        copy.putInt("arrowIndicator", value);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(copy));
    }

    /**
     * Deduplicated through the set; a vanilla arrow and any FableArrowItem not matched in the
     * mapping both report 0.
     */
    public static List<Integer> getAvailableProjectileTypes(Player player) {
        Set<Integer> found = new HashSet<>();
        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            if (stack.getItem() instanceof FableArrowItem || stack.getItem() == Items.ARROW || stack.getItem() == Items.SPECTRAL_ARROW) {
                found.add(getArrowIndicatorFromStack(stack));
            }
        }
        return found.stream().sorted().toList();
    }

    /**
     * Any item not listed, including a plain arrow, maps to 0.
     */
    public static int getArrowIndicatorFromStack(ItemStack stack) {
        if (stack.getItem() == FableItems.WITHER_ARROW) return 1;
        if (stack.getItem() == FableItems.WEAKNESS_ARROW) return 2;
        if (stack.getItem() == FableItems.ICE_ARROW) return 3;
        if (stack.getItem() == FableItems.POISON_ARROW) return 4;
        if (stack.getItem() == FableItems.FIRE_ARROW) return 5;
        if (stack.getItem() == FableItems.DARKNESS_ARROW) return 6;
        if (stack.getItem() == Items.SPECTRAL_ARROW) return 7;
        return 0;
    }

    /**
     * Hands are checked first, then every inventory slot in order; the first match wins, or EMPTY
     * if none.
     */
    public static ItemStack getProjectileForBow(ItemStack bow, Player user) {
        Predicate<ItemStack> filter = stack -> {
            int stackIndicator = getArrowIndicatorFromStack(stack);
            // Read on each test, so the first test may write 0 into a bow that has no custom data.
            int bowIndicator = getArrowIndicator(bow);
            // The ArrowItem check keeps non-arrow items, which also map to 0, from matching a
            // selector of 0.
            return stackIndicator == bowIndicator && stack.getItem() instanceof ArrowItem;
        };

        ItemStack held = ProjectileWeaponItem.getHeldProjectile(user, filter);
        if (!held.isEmpty()) return held;

        for (int i = 0; i < user.getInventory().getContainerSize(); i++) {
            ItemStack candidate = user.getInventory().getItem(i);
            if (filter.test(candidate)) return candidate;
        }

        return ItemStack.EMPTY;
    }
}
