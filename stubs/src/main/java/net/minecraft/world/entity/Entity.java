// Stand-in for Minecraft's net.minecraft.world.entity.Entity: id, UUID, level, position, motion with simple falling and landing, fire and freeze ticks, tags, riding. Not the real implementation.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final int TICKS_REQUIRED_TO_FREEZE = 140;

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean sprinting;
    public double fallDistance;
    public int tickCount;
    private int remainingFireTicks;
    private int ticksFrozen;
    protected boolean wasTouchingWater;
    protected boolean isInPowderSnow;
    private final Set<String> tags = new HashSet<>();
    @Nullable
    private Entity vehicle;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level level() {
        return level;
    }

    public DamageSources damageSources() {
        return level().damageSources();
    }

    // ---- position and motion ----

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float getEyeHeight() {
        return type.getEyeHeight();
    }

    public double getEyeY() {
        return y + getEyeHeight();
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** The unit vector the entity looks along (from its pitch and yaw, in degrees). */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * Moves by the given offset. Downward moves stop on top of the first solid block (not air,
     * water or powder snow); landing ends the fall (see checkFallDamage). Walls are not checked.
     */
    public void move(Vec3 movement) {
        double newX = x + movement.x;
        double newY = y + movement.y;
        double newZ = z + movement.z;
        boolean landed = false;
        if (movement.y <= 0.0) {
            int top = (int) Math.floor(y - 1.0E-7);
            int bottom = (int) Math.floor(newY);
            for (int blockY = top; blockY >= bottom; blockY--) {
                if (isSolid(new BlockPos((int) Math.floor(newX), blockY, (int) Math.floor(newZ)))) {
                    newY = blockY + 1;
                    landed = true;
                    break;
                }
            }
        }
        setPos(newX, newY, newZ);
        if (landed) {
            if (deltaMovement.y < 0.0) {
                deltaMovement = new Vec3(deltaMovement.x, 0.0, deltaMovement.z);
            }
            checkFallDamage();
        } else if (movement.y < 0.0) {
            fallDistance -= movement.y;
        }
        onGround = landed;
    }

    private boolean isSolid(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return !state.isAir() && !state.is(Blocks.WATER) && !state.is(Blocks.POWDER_SNOW);
    }

    /** Landing: living entities take fall damage; the fall distance is reset. */
    protected void checkFallDamage() {
        fallDistance = 0.0;
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }

    /** Whether the horizontal distance is below horizontal and the vertical one below vertical. */
    public boolean closerThan(Entity other, double horizontal, double vertical) {
        double dx = other.getX() - x;
        double dy = other.getY() - y;
        double dz = other.getZ() - z;
        return dx * dx + dz * dz < horizontal * horizontal && dy * dy < vertical * vertical;
    }

    public double distanceTo(Entity other) {
        return position().distanceTo(other.position());
    }

    // ---- ticking ----

    public void tick() {
        baseTick();
    }

    /** Counts ticks, checks the block at the feet, burns and thaws. */
    public void baseTick() {
        tickCount++;
        BlockState feet = level.getBlockState(blockPosition());
        wasTouchingWater = feet.is(Blocks.WATER);
        isInPowderSnow = feet.is(Blocks.POWDER_SNOW);
        if (wasTouchingWater && remainingFireTicks > 0) {
            clearFire();
        }
        if (remainingFireTicks > 0) {
            // Fire-immune entities get no special treatment here; in Minecraft they take no burn
            // damage and their fire runs out four ticks at a time.
            if (remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) {
                hurtServer(serverLevel, damageSources().onFire(), 1.0F);
            }
            setRemainingFireTicks(remainingFireTicks - 1);
        }
    }

    // ---- fire and freezing ----

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void clearFire() {
        setRemainingFireTicks(0);
    }

    /** Sets the entity on fire for at least this many ticks; catching fire thaws it. */
    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            setRemainingFireTicks(ticks);
        }
        this.clearFreeze();
    }

    public void igniteForSeconds(float seconds) {
        igniteForTicks((int) Math.floor(seconds * 20.0F));
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void setTicksFrozen(int ticks) {
        this.ticksFrozen = ticks;
    }

    public void clearFreeze() {
        setTicksFrozen(0);
    }

    public int getTicksRequiredToFreeze() {
        return TICKS_REQUIRED_TO_FREEZE;
    }

    public float getPercentFrozen() {
        return Math.min(ticksFrozen, getTicksRequiredToFreeze()) / (float) getTicksRequiredToFreeze();
    }

    public boolean isFullyFrozen() {
        return ticksFrozen >= getTicksRequiredToFreeze();
    }

    // ---- damage ----

    /** Entities without health take no damage; LivingEntity overrides this. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Only removal counts here; Minecraft also honours the invulnerable flag (except for
        // creative players and sources that bypass it) and fire or fall immunity of the type.
        return isRemoved();
    }

    // ---- state ----

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        // Only the flag is set here, whereas Minecraft's discard also takes the entity out of its
        // level.
        removed = true;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean addTag(String tag) {
        return tags.size() < 1024 && tags.add(tag);
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean startRiding(Entity vehicle) {
        // Riding fails while already mounted, and the vehicle never learns of its passenger;
        // Minecraft dismounts from the current vehicle first and adds this entity to the new
        // vehicle's passenger list.
        if (vehicle == this || this.vehicle != null) {
            return false;
        }
        this.vehicle = vehicle;
        return true;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    // ---- world interaction ----

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemLike item) {
        return spawnAtLocation(level, new ItemStack(item));
    }

    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(level, x, y, z, stack);
        itemEntity.setDefaultPickUpDelay();
        level.addFreshEntity(itemEntity);
        return itemEntity;
    }
}
