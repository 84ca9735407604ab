/*
 * Runs a ritual in a six-slot block entity that turns a player head and a full set of armor into
 * golden apples. The static tick checks the slots through areStacksCorrectlyFilled, arms the
 * ritual, and then counts ritualTime up to ritualTimeTotal on the server. When the count is done,
 * it consumes the inputs and fills the output with a number of apples that getGapCount works out
 * from the armor materials and Protection levels. The two counters reach the menu through
 * propertyDelegate and are saved with the items, and the block's LIT property follows
 * isPerformingRitual.
 */
package dev.fable.fablemod.blocks.entity;

import dev.fable.fablemod.blocks.TwilightCrucibleBlock;
import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.materials.FableArmorMaterials;
import dev.fable.fablemod.screen.blockentities.TwilightCrucibleScreenHandler;
import dev.fable.fablemod.util.BetterEnchantmentHelper;
import dev.fable.fablemod.util.DecayingHead;
import dev.fable.fablemod.util.MaterialHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TwilightCrucibleBlockEntity extends BlockEntity implements MenuProvider, ImplementedInventory {

    /**
     * Slot layout: 0 head, 1 helmet, 2 chestplate, 3 leggings, 4 boots, 5 output.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(6, ItemStack.EMPTY);
    protected final ContainerData propertyDelegate;

    public int ritualTime = 0;
    public int ritualTimeTotal = 350;

    /**
     * saveAdditional does not write this flag, so after loading it starts false, and the next tick
     * that finds valid slots restarts ritualTime from 0.
     */
    private boolean shouldPerformRitual = false;

    public TwilightCrucibleBlockEntity(BlockPos pos, BlockState state) {
        super(FableBlockEntities.TWILIGHT_CRUCIBLE, pos, state);
        // Maps index 0 to ritualTime and index 1 to ritualTimeTotal for menu syncing; other
        // indices read as 0 and writes to them are ignored.
        this.propertyDelegate = new ContainerData() {
            public int get(int index) {
                return switch (index) {
                    case 0 -> TwilightCrucibleBlockEntity.this.ritualTime;
                    case 1 -> TwilightCrucibleBlockEntity.this.ritualTimeTotal;
                    default -> 0;
                };
            }

            public void set(int index, int value) {
                switch (index) {
                    case 0:
                        TwilightCrucibleBlockEntity.this.ritualTime = value;
                        break;
                    case 1:
                        TwilightCrucibleBlockEntity.this.ritualTimeTotal = value;
                        break;
                }
            }

            public int getCount() {
                return 2;
            }
        };
    }

    @Override
    public NonNullList<ItemStack> getItems() {
        return inventory;
    }

    @Override
    public @NotNull Component getDisplayName() {
        return Component.literal(ChatFormatting.GOLD + "Twilight Crucible");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int syncId, @NotNull Inventory playerInventory, @NotNull Player player) {
        return new TwilightCrucibleScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    protected void loadAdditional(ValueInput view) {
        super.loadAdditional(view);
        ContainerHelper.loadAllItems(view, this.inventory);
        this.ritualTime = view.getIntOr("twilight_crucible.ritualTime", 0);
        // If a key is absent, both counters load as 0, replacing the constructor's default total
        // of 350.
        this.ritualTimeTotal = view.getIntOr("twilight_crucible.ritualTimeTotal", 0);
    }

    @Override
    protected void saveAdditional(ValueOutput view) {
        super.saveAdditional(view);
        ContainerHelper.saveAllItems(view, this.inventory);
        view.putInt("twilight_crucible.ritualTime", this.ritualTime);
        view.putInt("twilight_crucible.ritualTimeTotal", this.ritualTimeTotal);
    }

    /**
     * Strictly between 0 and the total, so an idle count (0) and a finished count (equal to the
     * total) both read as not performing.
     */
    private boolean isPerformingRitual() {
        return ritualTime < ritualTimeTotal && ritualTime > 0;
    }

    private boolean areStacksCorrectlyFilled(TwilightCrucibleBlockEntity blockEntity) {
        ItemStack headStack = blockEntity.inventory.get(0);
        ItemStack helmetStack = blockEntity.inventory.get(1);
        ItemStack chestplateStack = blockEntity.inventory.get(2);
        ItemStack leggingsStack = blockEntity.inventory.get(3);
        ItemStack bootsStack = blockEntity.inventory.get(4);
        ItemStack outputStack = blockEntity.inventory.get(5);

        // On a client level this is null, so decay is only checked on the server.
        ServerLevel serverWorld = this.getLevel() instanceof ServerLevel ? (ServerLevel) this.getLevel() : null;

        // A head counts as expired only if it carries the expiration mark and DecayingHead says
        // so; slot 0 is then replaced with zombie heads of the same count. This check therefore
        // changes the inventory as a side effect.
        boolean isExpired = headStack.get(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK) != null && serverWorld != null && DecayingHead.checkIfShouldDecay(headStack, serverWorld);
        if (isExpired) {
            this.setItem(0, new ItemStack(Items.ZOMBIE_HEAD, headStack.getCount()));
        }

        // Armor is matched only by the slot its equippable component names, not by material or
        // count; the output slot must be empty, so a finished ritual's apples block the next one
        // until taken.
        return headStack.getItem() == Items.PLAYER_HEAD && !isExpired &&
                helmetStack.getComponents().get(DataComponents.EQUIPPABLE) != null && helmetStack.getComponents().get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.HEAD &&
                chestplateStack.getComponents().get(DataComponents.EQUIPPABLE) != null && chestplateStack.getComponents().get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.CHEST &&
                leggingsStack.getComponents().get(DataComponents.EQUIPPABLE) != null && leggingsStack.getComponents().get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.LEGS &&
                bootsStack.getComponents().get(DataComponents.EQUIPPABLE) != null && bootsStack.getComponents().get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.FEET &&
                outputStack.isEmpty();
    }

    /**
     * Per-piece weight: leather, gold, chainmail, turtle, iron, null and any unlisted material
     * give 0, and the listed higher-tier materials give the fractions below.
     */
    private double getGapMaterialCount(ArmorMaterial material) {
        if (material != ArmorMaterials.LEATHER && material != ArmorMaterials.GOLD && material != ArmorMaterials.CHAINMAIL && material != ArmorMaterials.TURTLE_SCUTE && material != ArmorMaterials.IRON && material != null) {
            if (material == FableArmorMaterials.CITRIN) return 0.25;
            if (material == FableArmorMaterials.NETHER) return 0.4;
            if (material == ArmorMaterials.DIAMOND) return 0.5;
            if (material == FableArmorMaterials.TITAN) return 0.75;
            if (material == ArmorMaterials.NETHERITE) return 1.0;
            if (material == FableArmorMaterials.NIGHTMARE) return 0.8;
            return 0;
        }
        return 0;
    }

    /**
     * Unenchanted stacks give 0; otherwise the Protection level, which is 0 when another
     * enchantment is present instead.
     */
    private int getEnchantmentStrength(ItemStack stack) {
        if (stack.isEnchanted()) {
            return BetterEnchantmentHelper.getLevel(Enchantments.PROTECTION, stack);
        }
        return 0;
    }

    private int getGapCount(TwilightCrucibleBlockEntity blockEntity) {
        ItemStack helmetStack = blockEntity.inventory.get(1);
        ItemStack chestplateStack = blockEntity.inventory.get(2);
        ItemStack leggingsStack = blockEntity.inventory.get(3);
        ItemStack bootsStack = blockEntity.inventory.get(4);

        ArmorMaterial helmetMat = MaterialHelper.getArmorMaterial(helmetStack);
        ArmorMaterial chestMat = MaterialHelper.getArmorMaterial(chestplateStack);
        ArmorMaterial leggingsMat = MaterialHelper.getArmorMaterial(leggingsStack);
        ArmorMaterial bootsMat = MaterialHelper.getArmorMaterial(bootsStack);

        double helmetGaps = getGapMaterialCount(helmetMat);
        double chestGaps = getGapMaterialCount(chestMat);
        double leggingsGaps = getGapMaterialCount(leggingsMat);
        double bootsGaps = getGapMaterialCount(bootsMat);

        int helmetEnchantmentStrength = getEnchantmentStrength(helmetStack);
        int chestEnchantmentStrength = getEnchantmentStrength(chestplateStack);
        int leggingsEnchantmentStrength = getEnchantmentStrength(leggingsStack);
        int bootsEnchantmentStrength = getEnchantmentStrength(bootsStack);

        // Sum of weight × (Protection + 1), truncated by the int cast. Example: four diamond
        // pieces with Protection IV give 0.5 × 5 × 4 = 10 apples, while three unenchanted citrin
        // pieces and an iron one give 0.75, truncated to 0.
        return (int) ((helmetGaps * (helmetEnchantmentStrength + 1))
                + (chestGaps * (chestEnchantmentStrength + 1))
                + (leggingsGaps * (leggingsEnchantmentStrength + 1))
                + (bootsGaps * (bootsEnchantmentStrength + 1)));
    }

    public static void tick(Level world, BlockPos blockPos, BlockState blockState, TwilightCrucibleBlockEntity blockEntity) {
        boolean dirty = false;
        // Captured before any change so that a switch of the LIT state can be detected at the end.
        boolean wasRitualRunning = blockEntity.isPerformingRitual();
        if (!blockEntity.shouldPerformRitual) {
            // when ritual needs to be started
            if (blockEntity.areStacksCorrectlyFilled(blockEntity)) {
                blockEntity.shouldPerformRitual = true;
                blockEntity.ritualTime = 0;
            } else if (blockEntity.ritualTime > 0) {
                // let the progress of an interrupted ritual wind down
                blockEntity.ritualTime--;
            }
        }

        // Counting and completion happen only on the server, and the slots are re-checked every
        // tick, including the tick that armed the ritual.
        if (!world.isClientSide() && blockEntity.shouldPerformRitual) {
            if (!blockEntity.areStacksCorrectlyFilled(blockEntity)) {
                blockEntity.shouldPerformRitual = false;
                // Removing or changing any input resets the progress at once instead of letting it
                // wind down.
                blockEntity.ritualTime = 0;
            } else if (blockEntity.ritualTime < blockEntity.ritualTimeTotal) {
                // The arming tick already reaches 1, so with a total of 350 the count reaches 350
                // on the 350th tick and the ritual completes on the next one.
                blockEntity.ritualTime++;
                dirty = true;
            } else {
                blockEntity.shouldPerformRitual = false;
                blockEntity.ritualTime = 0;
                // A null player means no player is excluded from hearing the sound.
                world.playSound(null, blockPos, SoundEvents.WARDEN_NEARBY_CLOSEST, SoundSource.BLOCKS, 1.0f, 1.0f);

                int gapCount = blockEntity.getGapCount(blockEntity);
                // The head is kept when no apples would be produced, but each armor slot always
                // loses one item.
                if (gapCount > 0) blockEntity.inventory.get(0).shrink(1);
                blockEntity.inventory.get(1).shrink(1);
                blockEntity.inventory.get(2).shrink(1);
                blockEntity.inventory.get(3).shrink(1);
                blockEntity.inventory.get(4).shrink(1);
                // With a gapCount of 0 the new stack is empty, so the output stays free.
                blockEntity.inventory.set(5, new ItemStack(Items.GOLDEN_APPLE, gapCount));
                dirty = true;
            }
        }

        if (wasRitualRunning != blockEntity.isPerformingRitual()) {
            blockState = blockState.setValue(TwilightCrucibleBlock.LIT, blockEntity.isPerformingRitual());
            // Flag 3 notifies neighbours and sends the change to clients; the state is only
            // written when LIT actually flips.
            world.setBlock(blockPos, blockState, 3);
        }

        // Only the counting and completion steps mark the entity changed for saving.
        if (dirty) blockEntity.setChanged();
    }
}
