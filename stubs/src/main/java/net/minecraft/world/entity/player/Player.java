// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: inventory, abilities and game mode, experience, item cooldowns, melee attack with crits and sweeps, armor wear, projectile search, received system messages, stats, the open menu. Not the real implementation.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Predicate;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final List<Component> systemMessages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    protected GameType gameType = GameType.SURVIVAL;
    @Nullable
    public AbstractContainerMenu containerMenu;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    protected float hurtDir;
    private int attackStrengthTicker = 100;

    public Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.id();
        getAttributes().add(Attributes.ATTACK_SPEED);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    /** The block needs no tool, or the held item is a pickaxe (item tag) and the block is mineable with one (block tag). */
    public boolean hasCorrectToolForDrops(BlockState state) {
        // Only a pickaxe on a pickaxe-mineable block counts, and tool tier is ignored. Minecraft
        // accepts any tool that is correct for the block, such as an axe or shovel, but only if
        // its tier is high enough.
        return !state.requiresCorrectToolForDrops() || getMainHandItem().is(ItemTags.PICKAXES) && state.is(BlockTags.MINEABLE_WITH_PICKAXE);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    // ---- equipment: the main hand is the selected hotbar slot ----

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.setItem(inventory.getSelectedSlot(), stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    // ---- health ----

    @Override
    public float getAbsorptionAmount() {
        return super.getAbsorptionAmount();
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source) || abilities.invulnerable;
    }

    @Override
    public void animateHurt(float yaw) {
        super.animateHurt(yaw);
        this.hurtDir = yaw;
    }

    public float getHurtDir() {
        return hurtDir;
    }

    /** Each worn armor piece loses a quarter of the damage in durability (at least 1). */
    @Override
    protected void hurtArmor(DamageSource source, float amount) {
        if (amount <= 0.0F) {
            return;
        }
        int wear = (int) Math.max(1.0F, amount / 4.0F);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                ItemStack armor = getItemBySlot(slot);
                if (!armor.isEmpty()) {
                    armor.hurtAndBreak(wear, this, slot);
                }
            }
        }
    }

    @Override
    protected void dropEquipment(ServerLevel level) {
        if (!level.getGameRules().get(GameRules.KEEP_INVENTORY)) {
            // Items with Curse of Vanishing are dropped like any other item. Minecraft destroys
            // those items before it drops the inventory.
            inventory.dropAll();
        }
    }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean thrownFromHand) {
        return drop(stack, false, thrownFromHand);
    }

    // ---- ticking ----

    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
        cooldowns.tick();
    }

    @Override
    public void aiStep() {
        super.aiStep();
    }

    // ---- combat ----

    public float getCurrentItemAttackStrengthDelay() {
        return (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
    }

    /** 0 right after an attack, 1 once the weapon's attack delay has passed. */
    public float getAttackStrengthScale(float partialTick) {
        return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay()));
    }

    /**
     * A melee hit: the ATTACK_DAMAGE value, scaled down when the attack is not recharged, times 1.5
     * for a critical hit (falling, not climbing, in water, blind or riding). A recharged hit on the
     * ground with a sword also sweeps: every other living entity next to the target takes 1 damage.
     */
    public void attack(Entity target) {
        if (!(level() instanceof ServerLevel serverLevel) || target == this) {
            return;
        }
        boolean fullStrength = getAttackStrengthScale(0.5F) > 0.9F;
        boolean falling = fallDistance > 0.0 && !onGround() && !onClimbable() && !isInWater()
                && !hasEffect(MobEffects.BLINDNESS) && !isPassenger() && !isSprinting();
        boolean critical = fullStrength && falling && target instanceof LivingEntity;
        float damage = (float) (getAttributeValue(Attributes.ATTACK_DAMAGE)
                * (0.2 + Math.pow(getAttackStrengthScale(0.5F), 2) * 0.8)
                * (critical ? 1.5 : 1.0));
        boolean sweep = fullStrength && !critical && onGround() && getMainHandItem().is(ItemTags.SWORDS);
        attackStrengthTicker = 0;
        ItemStack weapon = getMainHandItem();
        // The target gets no knockback, and neither enchantments nor sprinting add anything to the
        // hit. Minecraft applies attack knockback, with extra knockback when sprinting, plus
        // enchantment effects.
        if (!target.hurtServer(serverLevel, damageSources().playerAttack(this), damage)) {
            return;
        }
        if (target instanceof LivingEntity livingTarget) {
            weapon.hurtEnemy(livingTarget, this);
        }
        if (sweep) {
            double yaw = Math.toRadians(getYRot());
            for (LivingEntity nearby : serverLevel.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1.0, 0.25, 1.0))) {
                if (nearby != this && nearby != target && distanceTo(nearby) < 3.0) {
                    nearby.knockback(0.4, Math.sin(yaw), -Math.cos(yaw));
                    // Sweep damage is fixed at 1. In Minecraft it is 1 plus the sweeping damage
                    // ratio attribute times the hit's damage.
                    nearby.hurtServer(serverLevel, damageSources().playerAttack(this), 1.0F);
                }
            }
        }
    }

    // ---- projectiles ----

    /**
     * The ammunition for a ranged weapon: a supported projectile in a hand first, then the first
     * supported one in the inventory; creative players get an arrow when there is none.
     */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem projectileWeapon)) {
            return ItemStack.EMPTY;
        }
        Predicate<ItemStack> supported = projectileWeapon.getSupportedHeldProjectiles();
        ItemStack held = ProjectileWeaponItem.getHeldProjectile(this, supported);
        if (!held.isEmpty()) {
            return held;
        }
        supported = projectileWeapon.getAllSupportedProjectiles();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (supported.test(stack)) {
                return stack;
            }
        }
        return abilities.instabuild ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }

    // ---- experience ----

    /** Points from one level to the next: 7 + 2 per level, from level 15 on 37 + 5, from 30 on 112 + 9. */
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) {
            return 112 + (experienceLevel - 30) * 9;
        }
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    /** Adds (or, when negative, takes) points and recomputes level and progress; never below 0. */
    public void giveExperiencePoints(int points) {
        int current = Math.round(experienceProgress * getXpNeededForNextLevel());
        int level = experienceLevel;
        experienceLevel = 0;
        for (int i = 0; i < level; i++) {
            current += getXpNeededForNextLevel();
            experienceLevel++;
        }
        int remaining = Math.max(0, current + points);
        // totalExperience is worked out again from level and progress, so it can go down.
        // Minecraft keeps it as a running sum of the points given.
        totalExperience = remaining;
        experienceLevel = 0;
        while (remaining >= getXpNeededForNextLevel()) {
            remaining -= getXpNeededForNextLevel();
            experienceLevel++;
        }
        experienceProgress = remaining / (float) getXpNeededForNextLevel();
    }

    // ---- menus, messages, stats ----

    /** Only a server player can open a menu. */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    /** Closes the open menu (it hands back what it holds, see AbstractContainerMenu.removed). */
    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            // The menu is left null. Minecraft sets it back to the player's own inventory menu.
            containerMenu = null;
        }
    }

    public void sendSystemMessage(Component message) {
        systemMessages.add(message);
    }

    /** The system messages this player was sent, oldest first. */
    public List<Component> getSystemMessages() {
        return systemMessages;
    }

    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
