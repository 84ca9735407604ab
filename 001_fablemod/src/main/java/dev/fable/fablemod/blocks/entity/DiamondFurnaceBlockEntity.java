/*
 * Block entity for a three-slot furnace that smelts items using the mod's own fuel and recipe
 * tables. Slot 0 holds the ingredient, slot 1 the output and slot 2 the fuel. The static tick
 * method decrements burnTime, lights new fuel when the fire is out and the ingredient has a valid
 * output, and advances cookTime each burning tick on the server until it reaches cookTimeTotal.
 * When cookTime reaches cookTimeTotal, one ingredient becomes output. The four timers are exposed
 * through a ContainerData so the menu built in createMenu can sync them to the screen.
 */
package dev.fable.fablemod.blocks.entity;

import dev.fable.fablemod.FableMod;
import dev.fable.fablemod.blocks.DiamondFurnaceBlock;
import dev.fable.fablemod.entries.objects.FuelItems;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreenHandler;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class DiamondFurnaceBlockEntity extends BlockEntity implements MenuProvider, ImplementedInventory {
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(3, ItemStack.EMPTY);
    /**
     * Hoppers and pipes reach slots by face: the top feeds the ingredient slot, the bottom reaches
     * the output, and every horizontal side reaches the fuel slot.
     */
    private static final int[] TOP_SLOTS = {0};
    private static final int[] BOTTOM_SLOTS = {1};
    private static final int[] SIDE_SLOTS = {2};

    protected final ContainerData propertyDelegate;
    public int burnTime;
    public int fuelTime;
    public int cookTime;
    /**
     * Set to 100 in the constructor and never saved. A loaded furnace therefore always starts with
     * 100 again.
     */
    public int cookTimeTotal;  // hard coded

    public DiamondFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(FableBlockEntities.DIAMOND_FURNACE, pos, state);
        this.cookTimeTotal = 100;
        // Index order is 0 burnTime, 1 fuelTime, 2 cookTime, 3 cookTimeTotal. The menu reads and
        // writes the fields by these indices, so the two sides must agree on the numbering.
        this.propertyDelegate = new ContainerData() {
            /**
             * Gets a property from this delegate.
             *
             * @param index The ID of the property to retrieve.
             */
            @Override
            public int get(int index) {
                return switch (index) {
                    case 0 -> burnTime;
                    case 1 -> fuelTime;
                    case 2 -> cookTime;
                    case 3 -> cookTimeTotal;
                    default -> 0;
                };
            }

            /**
             * Sets the property if it exists on this delegate. If not, does
             * nothing.
             *
             * @param index The ID of the property to set.
             * @param value The new value to set on the property.
             */
            @Override
            public void set(int index, int value) {
                switch (index) {
                    case 0:
                        burnTime = value;
                        break;
                    case 1:
                        fuelTime = value;
                        break;
                    case 2:
                        cookTime = value;
                        break;
                    case 3:
                        cookTimeTotal = value;
                    default:
                        break;
                }
            }

            @Override
            public int getCount() {
                // Must match the number of indices handled in get and set, because the menu syncs
                // exactly this many values.
                return 4;
            }
        };
    }

    @Override
    public NonNullList<ItemStack> getItems() {
        return this.inventory;
    }

    @Override
    public
    Component getDisplayName() {
        return Component.literal("§bDiamond Furnace");
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // DOWN gives the output slot, UP the ingredient slot, and any of the four horizontal
        // directions the fuel slot.
        if (side == Direction.DOWN) {
            return BOTTOM_SLOTS;
        } else {
            return side == Direction.UP ? TOP_SLOTS : SIDE_SLOTS;
        }
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        return new DiamondFurnaceScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    protected void loadAdditional(ValueInput view) {
        super.loadAdditional(view);
        ContainerHelper.loadAllItems(view, this.inventory);
        // Only cookTime and burnTime are stored, so fuelTime reads 0 after a reload until the next
        // fuel item is lit.
        this.cookTime = view.getIntOr("diamond_furnace.cookTime", 0);
        this.burnTime = view.getIntOr("diamond_furnace.burnTime", 0);
    }

    @Override
    protected void saveAdditional(ValueOutput view) {
        super.saveAdditional(view);

        ContainerHelper.saveAllItems(view, this.inventory);
        view.putInt("diamond_furnace.cookTime", this.cookTime);
        view.putInt("diamond_furnace.burnTime", this.burnTime);
    }

    private static boolean isNonFlammableWood(Item item) {
        return item.builtInRegistryHolder().is(ItemTags.NON_FLAMMABLE_WOOD);
    }

    /**
     * Burn time comes from the mod's fuel table. An empty stack or an item with no entry yields 0.
     */
    protected int getFuelTime(ItemStack fuel) {
        if (fuel.isEmpty()) {
            return 0;
        } else {
            Item item = fuel.getItem();
            FuelItems.FuelItem fuelItem = FableMod.getInstance().getFuelItems().getFuelItem(item);
            return fuelItem != null ? fuelItem.burnTime() : 0;
        }
    }

    private static void addFuel(Map<Item, Integer> fuelTimes, TagKey<Item> tag, int fuelTime) {
        Iterator<Holder<Item>> registryEntryIterator = BuiltInRegistries.ITEM.getTagOrEmpty((tag)).iterator();

        while(registryEntryIterator.hasNext()) {
            Holder<Item> registryEntry = registryEntryIterator.next();
            if (!isNonFlammableWood(registryEntry.value())) {
                fuelTimes.put(registryEntry.value(), fuelTime);
            }
        }

    }

    private static void addFuel(Map<Item, Integer> fuelTimes, ItemLike item, int fuelTime) {
        Item item2 = item.asItem();
        if (!isNonFlammableWood(item2)) {
            fuelTimes.put(item2, fuelTime);
        }

    }

    private boolean isBurning() {
        return this.burnTime > 0;
    }

    public static boolean isFuel(ItemStack stack) {
        return FableMod.getInstance().getFuelItems().isFuelItem(stack.getItem());
    }

    public static boolean isIngredient(ItemStack stack) {
        return FableMod.getInstance().getSmeltingRecipes().existIngredient(stack.getItem());
    }

    /**
     * Returns a single-item stack of the recipe result, or ItemStack.EMPTY when the item is no
     * ingredient or the table has no result for it.
     */
    public static ItemStack getOutput(ItemStack input) {
        if (isIngredient(input)) {
            Item result = FableMod.getInstance().getSmeltingRecipes().getOutput(input.getItem());
            if (result != null) {
                return new ItemStack(result);
            }
        }

        return ItemStack.EMPTY;
    }

    public static boolean isStackValid(ItemStack inputStack, ItemStack outputStack) {
        return isIngredient(inputStack) && FableMod.getInstance().getSmeltingRecipes().isValid(inputStack, outputStack);
    }

    /**
     * Returns true for every output not in the nine cooked-food items listed here. Such outputs
     * are produced two at a time, while the listed foods are produced one at a time.
     */
    public static boolean needsToBeDuplicated(ItemStack outputStack) {
        NonNullList<Item> noDuplicateList = NonNullList.createWithCapacity(9);
        noDuplicateList.add(Items.BAKED_POTATO);
        noDuplicateList.add(Items.COOKED_BEEF);
        noDuplicateList.add(Items.COOKED_PORKCHOP);
        noDuplicateList.add(Items.COOKED_CHICKEN);
        noDuplicateList.add(Items.COOKED_MUTTON);
        noDuplicateList.add(Items.COOKED_RABBIT);
        noDuplicateList.add(Items.COOKED_COD);
        noDuplicateList.add(Items.COOKED_SALMON);
        noDuplicateList.add(Items.DRIED_KELP);

        return (!noDuplicateList.contains(outputStack.getItem()));
    }

    public static void tick(Level world, BlockPos blockPos, BlockState blockState, DiamondFurnaceBlockEntity blockEntity) {
        boolean dirty = false;

        blockState.setValue(DiamondFurnaceBlock.LIT, blockEntity.isBurning());  // has no effect, the returned state is discarded

        boolean isBurning = blockEntity.isBurning();
        // Burning is decremented before the refuel check, so the last tick of a burn can drop
        // burnTime to 0 and relight from slot 2 in the same tick.
        if (blockEntity.isBurning()) {
            --blockEntity.burnTime;
        }

        // Fuel is consumed only when the fire is out, slot 2 holds fuel, and slot 0 holds an
        // ingredient whose output fits slot 1. This prevents burning fuel with nothing to smelt.
        if (!blockEntity.isBurning() && isFuel(blockEntity.inventory.get(2)) && isIngredient(blockEntity.inventory.get(0)) && isStackValid(blockEntity.inventory.get(0), blockEntity.inventory.get(1))) {
            blockEntity.burnTime = blockEntity.getFuelTime(blockEntity.inventory.get(2));
            // fuelTime keeps the full burn length of the lit item, and burnTime counts down from
            // it. The ratio between them gives the remaining flame for the screen.
            blockEntity.fuelTime = blockEntity.burnTime;
            if (!(blockEntity.inventory.get(2).getItem() == Items.LAVA_BUCKET)) {
                blockEntity.inventory.get(2).shrink(1);
            }
            else {
                // A lava bucket is reduced to zero count and the slot is replaced by an empty
                // bucket, so the container is returned instead of disappearing.
                blockEntity.inventory.get(2).shrink(1);
                blockEntity.inventory.get(2).shrink(blockEntity.inventory.get(2).getCount() - 1);
                blockEntity.inventory.set(2, new ItemStack(Items.BUCKET));
            }
        }

        // Cooking progress and output run only on the server. The burn countdown and fuel
        // consumption above run on whichever side calls tick.
        if (world != null && !world.isClientSide() && (blockEntity.isBurning() && isIngredient(blockEntity.inventory.get(0)) && isStackValid(blockEntity.inventory.get(0), blockEntity.inventory.get(1)))) {
            // cookTime climbs from 0 to cookTimeTotal one tick at a time and produces output on
            // the tick after it equals the total. With 100 that is 100 counting ticks plus one
            // producing tick, so 101 burning ticks per item.
            if (blockEntity.cookTime != blockEntity.cookTimeTotal) {
                ++blockEntity.cookTime;
                dirty = true;
            }
            else {
                blockEntity.cookTime = 0;
                ItemStack output = getOutput(blockEntity.inventory.get(0));

                // duplication
                if (needsToBeDuplicated(output)) {
                    // The count is set on the fresh stack from getOutput, which holds one item. It
                    // only matters when slot 1 is empty and the stack is copied in.
                    output.setCount(2);
                }
                else {
                    output.setCount(1);
                }

                if (blockEntity.inventory.get(1).isEmpty()) {
                    blockEntity.inventory.set(1, output.copy());
                }
                else if (blockEntity.inventory.get(1).getItem() == output.getItem()) {
                    if (needsToBeDuplicated(output)) {
                        blockEntity.inventory.get(1).grow(2);
                    }
                    else {
                        blockEntity.inventory.get(1).grow(1);
                    }
                }

                // One ingredient is consumed per completed smelt, regardless of whether output was
                // placed.
                blockEntity.inventory.get(0).shrink(1);
                dirty = true;
            }
        }

        // The LIT block state is changed only on the tick the fire starts or goes out. Flag 3
        // notifies neighbours and sends the change to clients.
        if (isBurning != blockEntity.isBurning()) {
            dirty = true;
            blockState = blockState.setValue(DiamondFurnaceBlock.LIT, blockEntity.isBurning());
            world.setBlock(blockPos, blockState, 3);
        }

        if (dirty) {
            blockEntity.setChanged();
        }
    }
}
