// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health and absorption, attributes, effects, equipment with change detection, item use and blocking, the damage path (hurtServer -> actuallyHurt), death and drops, falling, freezing. Not the real implementation.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private static final Identifier SPEED_MODIFIER_POWDER_SNOW_ID = Identifier.withDefaultNamespace("powder_snow");
    private static final double GRAVITY = 0.08;

    private final AttributeMap attributes = new AttributeMap();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipmentItems = new EnumMap<>(EquipmentSlot.class);
    private final RandomSource random = RandomSource.create();
    private float health;
    private float absorptionAmount;
    private boolean dead;
    public int deathTime;
    public int hurtTime;
    public int hurtDuration;
    public int invulnerableTime;
    protected float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private Player lastHurtByPlayer;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Only these four attributes are registered, while Minecraft's living entities also carry
        // armor, knockback resistance, safe fall distance and others.
        attributes.add(Attributes.MAX_HEALTH);
        attributes.add(Attributes.MAX_ABSORPTION);
        attributes.add(Attributes.MOVEMENT_SPEED);
        attributes.add(Attributes.ATTACK_DAMAGE);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            equipment.put(slot, ItemStack.EMPTY);
            lastEquipmentItems.put(slot, ItemStack.EMPTY);
        }
        this.health = getMaxHealth();
    }

    // ---- attributes, health ----

    public AttributeMap getAttributes() {
        return attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public double getAttributeBaseValue(Holder<Attribute> attribute) {
        return attributes.getBaseValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        this.absorptionAmount = Math.max(0.0F, Math.min(amount, getMaxAbsorption()));
    }

    public float getMaxAbsorption() {
        return (float) getAttributeValue(Attributes.MAX_ABSORPTION);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    public RandomSource getRandom() {
        return random;
    }

    // ---- effects ----

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /** Adds the effect, or lets the active one of the same kind take it over (see MobEffectInstance.update). */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        // Every effect is accepted here; Minecraft first asks canBeAffected, so a Wither Skeleton,
        // for one, refuses Wither.
        MobEffectInstance active = activeEffects.get(effect.getEffect());
        if (active == null) {
            activeEffects.put(effect.getEffect(), effect);
            onEffectAdded(effect);
            return true;
        }
        if (active.update(effect)) {
            onEffectUpdated(active);
            return true;
        }
        return false;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) {
            return false;
        }
        removed.getEffect().value().removeAttributeModifiers(attributes);
        return true;
    }

    private void onEffectAdded(MobEffectInstance effect) {
        effect.getEffect().value().addAttributeModifiers(attributes, effect.getAmplifier());
        effect.onEffectStarted(this);
    }

    /** A changed effect starts over: its modifiers are applied again at the new level. */
    private void onEffectUpdated(MobEffectInstance effect) {
        MobEffect mobEffect = effect.getEffect().value();
        mobEffect.removeAttributeModifiers(attributes);
        mobEffect.addAttributeModifiers(attributes, effect.getAmplifier());
        effect.onEffectStarted(this);
    }

    protected void tickEffects() {
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(effect.getEffect()) == effect && !effect.tick(this)) {
                removeEffect(effect.getEffect());
            }
        }
    }

    // ---- equipment ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.get(slot);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand.asEquipmentSlot());
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand.asEquipmentSlot(), stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    /**
     * The slots whose stack differs from the one last seen there (null when none does), with the
     * new stacks. The item attribute modifiers move from the old stack to the new one here;
     * lastEquipmentItems still holds the old stacks until detectEquipmentUpdates records the new.
     */
    @Nullable
    private Map<EquipmentSlot, ItemStack> collectEquipmentChanges() {
        Map<EquipmentSlot, ItemStack> changes = null;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipmentItems.get(slot);
            ItemStack current = getItemBySlot(slot);
            if (!ItemStack.matches(current, last)) {
                if (changes == null) {
                    changes = new EnumMap<>(EquipmentSlot.class);
                }
                changes.put(slot, current);
                last.forEachModifier(slot, (attribute, modifier) -> {
                    AttributeInstance instance = attributes.getInstance(attribute);
                    if (instance != null) {
                        instance.removeModifier(modifier);
                    }
                });
                current.forEachModifier(slot, (attribute, modifier) -> {
                    AttributeInstance instance = attributes.getInstance(attribute);
                    if (instance != null) {
                        instance.removeModifier(modifier.id());
                        instance.addTransientModifier(modifier);
                    }
                });
            }
        }
        return changes;
    }

    protected void detectEquipmentUpdates() {
        Map<EquipmentSlot, ItemStack> changes = collectEquipmentChanges();
        if (changes != null) {
            for (Map.Entry<EquipmentSlot, ItemStack> change : changes.entrySet()) {
                lastEquipmentItems.put(change.getKey(), change.getValue().copy());
            }
            if (getHealth() > getMaxHealth()) {
                setHealth(getMaxHealth());
            }
        }
    }

    // ---- using items and blocking ----

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedHand = hand;
        }
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public int getTicksUsingItem() {
        return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
    }

    public InteractionHand getUsedItemHand() {
        return usedHand;
    }

    /** Lets go of the item in use (a bow fires here). */
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) {
            useItem.releaseUsing(level(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    private void updatingUsingItem() {
        if (!isUsingItem()) {
            return;
        }
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining <= 0) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) {
                setItemInHand(usedHand, result);
            }
            stopUsingItem();
        }
    }

    /** The raised item that blocks attacks (it has the BLOCKS_ATTACKS component and its delay has passed), or null. */
    @Nullable
    public ItemStack getItemBlockingWith() {
        if (isUsingItem()) {
            BlocksAttacks blocksAttacks = useItem.get(DataComponents.BLOCKS_ATTACKS);
            if (blocksAttacks != null && getTicksUsingItem() >= blocksAttacks.blockDelayTicks()) {
                return useItem;
            }
        }
        return null;
    }

    public boolean isBlocking() {
        return getItemBlockingWith() != null;
    }

    /** How much of the damage the raised item absorbs; the item takes durability damage for it. */
    protected float applyItemBlocking(ServerLevel level, DamageSource source, float amount) {
        if (amount <= 0.0F) {
            return 0.0F;
        }
        ItemStack blocking = getItemBlockingWith();
        if (blocking == null) {
            return 0.0F;
        }
        BlocksAttacks blocksAttacks = blocking.get(DataComponents.BLOCKS_ATTACKS);
        if (blocksAttacks == null || blocksAttacks.bypassedBy().map(set -> set.contains(source.typeHolder())).orElse(false)) {
            return 0.0F;
        }
        Vec3 from = source.getSourcePosition();
        double angle = Math.PI;
        if (from != null) {
            Vec3 toSource = from.subtract(position()).multiply(1.0, 0.0, 1.0).normalize();
            Vec3 look = getLookAngle().multiply(1.0, 0.0, 1.0).normalize();
            angle = Math.acos(Math.max(-1.0, Math.min(1.0, toSource.dot(look))));
        }
        float blocked = blocksAttacks.resolveBlockedDamage(source, amount, angle);
        blocksAttacks.hurtBlockingItem(level, blocking, this, usedHand, blocked);
        return blocked;
    }

    // ---- damage ----

    private static boolean isFireDamage(DamageSource source) {
        return source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.LAVA) || source.is(DamageTypes.HOT_FLOOR);
    }

    /**
     * Blocking first, then the invulnerability frames after a hit (only the part above the last
     * hit gets through), then actuallyHurt; knockback from the attacker and death follow.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        if (isFireDamage(source) && hasEffect(MobEffects.FIRE_RESISTANCE)) {
            return false;
        }
        float blocked = applyItemBlocking(level, source, amount);
        amount -= blocked;
        boolean wasBlocked = blocked > 0.0F;
        float dealt = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            dealt = amount - lastHurt;
        } else {
            invulnerableTime = 20;
        }
        lastHurt = amount;
        actuallyHurt(level, source, dealt);

        Entity attacker = source.getEntity();
        if (attacker instanceof Player player) {
            lastHurtByPlayer = player;
        }
        if (attacker instanceof LivingEntity livingAttacker) {
            lastHurtByMob = livingAttacker;
        }
        Entity direct = source.getDirectEntity();
        if (!wasBlocked && direct != null) {
            double dx = direct.getX() - getX();
            double dz = direct.getZ() - getZ();
            if (!(direct instanceof Projectile)) {
                knockback(0.4, dx, dz);
            }
            animateHurt((float) (Math.toDegrees(Math.atan2(dz, dx)) - getYRot()));
        } else if (!wasBlocked) {
            animateHurt(0.0F);
        }
        if (isDeadOrDying()) {
            die(source);
        }
        return !wasBlocked || amount > 0.0F;
    }

    /** Armor wear, magic absorption (Resistance, protection points), absorption hearts, then health. */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source)) {
            return;
        }
        amount = getDamageAfterArmorAbsorb(source, amount);
        amount = getDamageAfterMagicAbsorb(source, amount);
        float afterAbsorption = Math.max(amount - getAbsorptionAmount(), 0.0F);
        setAbsorptionAmount(getAbsorptionAmount() - (amount - afterAbsorption));
        if (afterAbsorption != 0.0F) {
            setHealth(getHealth() - afterAbsorption);
        }
    }

    /** The stand-in has no armor attribute: armor only takes wear here and does not lower the damage. */
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            hurtArmor(source, amount);
        }
        return amount;
    }

    protected void hurtArmor(DamageSource source, float amount) {
    }

    /** Resistance takes 20% per level; then every Protection level on worn armor is one protection point. */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        // Resistance and protection here apply to every source, while Minecraft skips them for
        // damage types tagged to bypass resistance or enchantments; Fire, Blast and Projectile
        // Protection add nothing here, though in Minecraft they add points against their own kinds
        // of damage.
        MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
        if (resistance != null) {
            int reduction = (resistance.getAmplifier() + 1) * 5;
            amount = Math.max(amount * (25 - reduction) / 25.0F, 0.0F);
        }
        if (amount <= 0.0F) {
            return 0.0F;
        }
        return CombatRules.getDamageAfterMagicAbsorb(amount, getProtectionPoints());
    }

    private int getProtectionPoints() {
        int points = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor()) {
                ItemEnchantments enchantments = getItemBySlot(slot).getEnchantments();
                for (Holder<Enchantment> enchantment : enchantments.keySet()) {
                    if (enchantment.is(Enchantments.PROTECTION)) {
                        points += enchantments.getLevel(enchantment);
                    }
                }
            }
        }
        return points;
    }

    /** Pushes the entity away from (x, z) relative to it; strength 0.4 is a plain hit. */
    public void knockback(double strength, double x, double z) {
        // Knockback resistance is never subtracted here, unlike Minecraft, which scales the
        // strength down by that attribute first.
        if (strength <= 0.0) {
            return;
        }
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    public void animateHurt(float yaw) {
        hurtDuration = 10;
        hurtTime = hurtDuration;
    }

    public boolean isPushable() {
        return isAlive() && !isSpectator() && !onClimbable();
    }

    public boolean onClimbable() {
        // Only ladders count here; Minecraft uses the climbable block tag (vines, scaffolding and
        // more) and open trapdoors over ladders.
        return level().getBlockState(blockPosition()).is(Blocks.LADDER);
    }

    /** The arm swing is only an animation: nothing to do here. */
    public void swing(InteractionHand hand) {
    }

    @Override
    protected void checkFallDamage() {
        // The safe distance is fixed at 3 here, while Minecraft reads the safe-fall-distance and
        // fall-damage-multiplier attributes and lowers the damage for Jump Boost.
        if (fallDistance > 3.0 && level() instanceof ServerLevel serverLevel) {
            hurtServer(serverLevel, damageSources().fall(), (float) Math.ceil(fallDistance - 3.0));
        }
        super.checkFallDamage();
    }

    // ---- death and drops ----

    @Nullable
    public LivingEntity getKillCredit() {
        return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob;
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
        LivingEntity killer = getKillCredit();
        if (level() instanceof ServerLevel serverLevel) {
            dropAllDeathLoot(serverLevel, source);
            createWitherRose(killer);
        }
    }

    /** In the game a wither rose grows where a wither killed the entity; the stand-in has no wither. */
    protected void createWitherRose(@Nullable LivingEntity adversary) {
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // No experience or custom death loot is dropped here, though Minecraft's death path drops
        // both after the loot table.
        dropFromLootTable(level, source, lastHurtByPlayer != null);
        dropEquipment(level);
    }

    /** Drops what the entity type's loot table rolls, at the entity. */
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean causedByPlayer) {
        // The source and causedByPlayer arguments go unused here, whereas Minecraft passes the
        // killer and damage source into the loot context.
        getType().getDefaultLootTable().ifPresent(key ->
                level.getServer().reloadableRegistries().getLootTable(key).getRandomItems(level, stack -> spawnAtLocation(level, stack)));
    }

    protected void dropEquipment(ServerLevel level) {
    }

    /** Drops the stack into the world; null when nothing was dropped. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean randomly, boolean thrownFromHand) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity itemEntity = createItemStackToDrop(stack, randomly, thrownFromHand);
        level().addFreshEntity(itemEntity);
        return itemEntity;
    }

    /** The item starts at eye height; dropped randomly it flies off in any direction, otherwise along the look. */
    private ItemEntity createItemStackToDrop(ItemStack stack, boolean randomly, boolean thrownFromHand) {
        ItemEntity itemEntity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        itemEntity.setPickUpDelay(40);
        if (randomly) {
            double speed = random.nextFloat() * 0.5;
            double angle = random.nextFloat() * Math.PI * 2.0;
            itemEntity.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            Vec3 look = getLookAngle().scale(0.3);
            itemEntity.setDeltaMovement(look.x, look.y + 0.1, look.z);
        }
        return itemEntity;
    }

    // ---- ticking ----

    @Override
    public void baseTick() {
        super.baseTick();
        if (level() instanceof ServerLevel) {
            tickEffects();
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (isDeadOrDying() && !isRemoved() && ++deathTime >= 20 && !(this instanceof Player)) {
            discard();
        }
        if (getHealth() > getMaxHealth()) {
            setHealth(getMaxHealth());
        }
        if (getAbsorptionAmount() > getMaxAbsorption()) {
            setAbsorptionAmount(getMaxAbsorption());
        }
    }

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        if (!isRemoved()) {
            aiStep();
        }
        if (level() instanceof ServerLevel) {
            detectEquipmentUpdates();
        }
    }

    /** Freezing (powder snow adds, otherwise thawing), frost slowdown and damage, then movement. */
    public void aiStep() {
        if (level() instanceof ServerLevel serverLevel && !isDeadOrDying()) {
            int frozen = getTicksFrozen();
            // Armor never prevents freezing here; Minecraft's canFreeze check exempts entities
            // wearing freeze-immune armor such as leather.
            if (isInPowderSnow) {
                setTicksFrozen(Math.min(getTicksRequiredToFreeze(), frozen + 1));
            } else {
                setTicksFrozen(Math.max(0, frozen - 2));
            }
            removeFrost();
            tryAddFrost();
            if (tickCount % 40 == 0 && isFullyFrozen()) {
                hurtServer(serverLevel, damageSources().freeze(), 1.0F);
            }
        }
        travel();
    }

    protected void removeFrost() {
        AttributeInstance speed = getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.removeModifier(SPEED_MODIFIER_POWDER_SNOW_ID);
        }
    }

    /** While frozen, movement speed drops by up to 0.05 (at fully frozen). */
    protected void tryAddFrost() {
        // The slowdown applies even in mid-air here, whereas Minecraft adds it only while the
        // entity stands on a block.
        if (getTicksFrozen() > 0) {
            AttributeInstance speed = getAttribute(Attributes.MOVEMENT_SPEED);
            if (speed == null) {
                return;
            }
            speed.addTransientModifier(new AttributeModifier(SPEED_MODIFIER_POWDER_SNOW_ID, -0.05 * getPercentFrozen(), AttributeModifier.Operation.ADD_VALUE));
        }
    }

    /** Moves by the current motion, then applies gravity and air drag (and ground friction). */
    protected void travel() {
        Vec3 motion = getDeltaMovement();
        move(motion);
        // Every block gives the same 0.6 slipperiness and the movement speed attribute is never
        // read, while Minecraft uses each block's own friction (ice is slipperier) and moves by
        // the speed attribute.
        double friction = onGround() ? 0.6 * 0.91 : 0.91;
        Vec3 after = getDeltaMovement();
        setDeltaMovement(after.x * friction, (after.y - GRAVITY) * 0.98, after.z * friction);
    }
}
