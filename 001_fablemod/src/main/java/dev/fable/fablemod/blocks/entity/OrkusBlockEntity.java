package dev.fable.fablemod.blocks.entity;

import dev.fable.fablemod.FableMod;
import dev.fable.fablemod.blocks.OrkusBlock;
import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.entries.objects.EquipmentType;
import dev.fable.fablemod.items.FableMeleeWeaponItem;
import dev.fable.fablemod.items.MultiBowItem;
import dev.fable.fablemod.screen.blockentities.OrkusScreenHandler;
import dev.fable.fablemod.util.BetterEnchantmentHelper;
import dev.fable.fablemod.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

// A class to handle the block entity for the Orkus block
public class OrkusBlockEntity extends BlockEntity implements MenuProvider, ImplementedInventory {

    // A list to store the inventory of the block entity
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(4, ItemStack.EMPTY);

    // Constants
    protected final ContainerData propertyDelegate; // Property delegate for the container data

    // Variables
    public int ritualTime = 0; // The current time of the ritual
    /**
     * In ticks, at 20 per second this is about 17.5 seconds.
     */
    public int ritualTimeTotal = 350; // The total time of the ritual
    private boolean shouldPerformRitual = false; // Whether the ritual should be performed
    private boolean canBeFilled = true; // Whether the block entity can be filled
    /**
     * Ranges from 0 to 100 for listed items, with 9999 as the always-good case.
     */
    public int sacrificeProbability = 0; // The probability of a sacrifice
    public int xpAmount; // The amount of experience points
    public int soulDurability = 0; // The durability of the soul orb

    public OrkusBlockEntity(BlockPos pos, BlockState state) {
        super(FableBlockEntities.ORKUS_ALTAR, pos, state); // Call the super constructor
        // Index order 0, 1, 2 must match the reads in the screen handler. Unknown indices read 0
        // and ignore writes.
        this.propertyDelegate = new ContainerData() { // Create a new container data
            @Override
            public int get(int index) { // Get the data at the specified index
                return switch (index) {
                    case 0 -> ritualTime; // Return the current ritual time
                    case 1 -> ritualTimeTotal; // Return the total ritual time
                    case 2 -> xpAmount; // Return the amount of experience points
                    default -> 0; // Return 0 by default
                };
            }

            @Override
            public void set(int index, int value) { // Set the data at the specified index
                switch (index) {
                    case 0 -> ritualTime = value; // Set the current ritual time
                    case 1 -> ritualTimeTotal = value; // Set the total ritual time
                    case 2 -> xpAmount = value; // Set the amount of experience points
                }
            }

            @Override
            public int getCount() {
                return 3; // Return the number of data elements
            }
        };
    }

    /**
     * Returns the backing list itself, so changes through it change the block's contents.
     */
    @Override
    public NonNullList<ItemStack> getItems() { return inventory; } // Get the inventory of the block entity

    @Override
    public Component getDisplayName() { // Returns the display name of the block entity
        // The leading section-sign code colors the title red.
        return Component.literal("§cOrkus Altar"); // Return the display name of the block entity
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) { // Create a new menu
        // Passing the same delegate lets the menu sync ritual progress and XP to the client.
        return new OrkusScreenHandler(syncId, playerInventory, this, propertyDelegate); // Return a new OrkusScreenHandler
    }

    /**
     * The items, ritual timing, stored XP and soul durability persist. canBeFilled and the
     * sacrifice probability return to their initial values after a reload, and a missing total key
     * loads as 0 rather than 350.
     */
    @Override
    protected void loadAdditional(ValueInput view) {
        super.loadAdditional(view); // Load additional data
        ContainerHelper.loadAllItems(view, this.inventory); // Load all items in the inventory
        ritualTime = view.getIntOr("orkus_altar.ritualTime", 0); // Load the ritual time
        ritualTimeTotal = view.getIntOr("orkus_altar.ritualTimeTotal", 0); // Load the total ritual time
        xpAmount = view.getIntOr("orkus_altar.xpAmount", 0); // Load the stored experience points
        soulDurability = view.getIntOr("orkus_altar.soulDurability", 0); // Load the soul durability
    }

    @Override
    protected void saveAdditional(ValueOutput view) {
        super.saveAdditional(view); // Save additional data
        ContainerHelper.saveAllItems(view, this.inventory); // Save all items in the inventory
        view.putInt("orkus_altar.ritualTime", ritualTime); // Save the ritual time
        view.putInt("orkus_altar.ritualTimeTotal", ritualTimeTotal); // Save the total ritual time
        view.putInt("orkus_altar.xpAmount", xpAmount); // Save the stored experience points
        view.putInt("orkus_altar.soulDurability", soulDurability); // Save the soul durability
    }

    /**
     * False both at 0 (idle) and at ritualTimeTotal (the finishing tick).
     */
    private boolean isPerformingRitual() { return ritualTime < ritualTimeTotal && ritualTime > 0; } // Returns whether the ritual is being performed

    // Cumulative XP required for each level (levels 1 through max_level)
    private static final int[] EXP_THRESHOLDS = {
            7, 16,27,40,55,72,91,112,135,160,187,216,247,280,315,352,
            394,441,493,550,612,679,751,828,910,997,1089,1186,1288,1395,
    };

    /**
     * Returns how many thresholds exp has reached. For example, 6 gives 0, 7 gives 1, 16 gives 2,
     * and 1395 or more gives 30. Negative input gives 0.
     */
    public static int calculateLevelForExp(int exp) {
        // Start from level 0 to max level
        for (int level = 0; level < EXP_THRESHOLDS.length; level++) {
            // If exp is less than the required total exp for the current level,
            // then the player is still on the previous level
            if (exp < EXP_THRESHOLDS[level]) {
                return level;
            }
        }
        // If the exp is greater than or equal to the required total for level 30, return max level
        return EXP_THRESHOLDS.length;
    }

    private static boolean isOrkusEnchantable(ItemStack stack) {
        return stack.is(FableTags.ORKUS_INGREDIENTS); // Check if the stack is enchantable
    }

    /**
     * The order of the checks decides the code. Shields are kept out of the first branch so they
     * reach 5, and chest-slot armor gives 4 rather than 3. These numbers must match the cases in
     * getIfIsMaxedOut and the IDs that EquipmentType.fromId accepts.
     */
    private static int getEquipmentTypeIndicator(ItemStack inputStack) {
        if (inputStack.getItem().components().get(DataComponents.EQUIPPABLE) != null && // Check if the ItemStack is equippable
                (!(inputStack.getItem() instanceof ShieldItem)) && // Check if the ItemStack is not a shield
                (inputStack.is(FableTags.NETHERITE_MATERIAL) || inputStack.is(FableTags.NETHER_MATERIAL))) { // Check if the ItemStack is made of netherite or nether material
            // The item's default components have EQUIPPABLE here, but requireNonNull throws if
            // this stack's own components do not.
            if (Objects.requireNonNull(inputStack.getComponents().get(DataComponents.EQUIPPABLE)).slot() == EquipmentSlot.CHEST) {
                return 4; // Return the equipment type indicator for netherite chestplates
            }
            return 3; // Return the equipment type indicator for other netherite equipment
        } else if (inputStack.getItem() instanceof MultiBowItem) { // Check if the ItemStack is a MultiBowItem
            return 2; // Return the equipment type indicator for MultiBowItem
        } // Check if the ItemStack is a sword or a melee weapon and is netherite
        else if ((inputStack.is(ItemTags.SWORDS) || inputStack.getItem() instanceof FableMeleeWeaponItem) &&
                (inputStack.is(FableTags.NETHERITE_MATERIAL) || inputStack.is(FableTags.NETHER_MATERIAL))) {
            return 1; // Return the equipment type indicator for netherite melee weapons
        }// Check if the ItemStack is a shield and is netherite
        else if (inputStack.getItem() instanceof ShieldItem && (inputStack.is(FableTags.NETHERITE_MATERIAL) || inputStack.is(FableTags.NETHER_MATERIAL))) {
            return 5; // Return the equipment type indicator for netherite shields
        }
        else {
            return 0; // Return 0 by default
        }
    }

    private static ResourceKey<Enchantment> getRandomEnchantment(int equipmentTypeId, boolean isGood) {
        EquipmentType type = EquipmentType.fromId(equipmentTypeId); // Get the equipment type from the ID
        return type.getRandomEnchantment(isGood); // Get a random enchantment from the equipment type
    }


    /**
     * The roll gives a good enchantment on a first draw below 35 per XP level out of 1050, so
     * level 30 always passes and level 10 passes one time in three. If that fails, a sacrifice
     * earns a second try: a draw below probability times 10.5 (100 always passes, 0 never) grants
     * another 35-per-level draw. For example, level 10 with a probability of 100 gives 1/3 + 2/3 ×
     * 1/3 = 5/9.
     */
    private static boolean calcIfIsGood(int usedXp, int sacrificeProbability) {
        // A probability of 9999 skips the rolls and always counts as good.
        if (sacrificeProbability == 9999) { // Check if the sacrifice probability is 9999
            return true; // Return true
        }
        int level = calculateLevelForExp(usedXp); // Calculate the level for the used experience points
        int upperBound = 1050; // The upper bound for the random number generator
        Random rand = new Random(); // Create a new random number generator

        if (rand.nextInt(upperBound) < 35 * level) { // Check if the random number is less than 35 * level
            return true; // Return true
        } else if (rand.nextInt(upperBound) < (sacrificeProbability * 10.5)) { // Check if the random number is less than the sacrifice probability * 10.5
            return rand.nextInt(upperBound) < 35 * level; // Return if the random number is less than 35 * level
        }
        return false; // Return false by default
    }

    /**
     * True only when, for every pair, either side is at max level. Every type shares the first two
     * pairs. An indicator outside 0 to 5 returns false.
     */
    private static boolean getIfIsMaxedOut (ItemStack stack, int equipmentTypeIndicator) {
        List<Pair<ResourceKey<Enchantment>, ResourceKey<Enchantment>>> enchantmentPairs = new ArrayList<>(); // Create a new list of enchantment pairs
        enchantmentPairs.add(Pair.of(FableEnchantments.INDESTRUCTION, FableEnchantments.BREAKING_CURSE)); // Add the FableEnchantments.INDESTRUCTION and FableEnchantments.BREAKING_CURSE enchantment pair to the list
        enchantmentPairs.add(Pair.of(FableEnchantments.SOUL_BOUND, Enchantments.VANISHING_CURSE)); // Add the FableEnchantments.SOUL_BOUND and Enchantments.VANISHING_CURSE enchantment pair to the list
        switch (equipmentTypeIndicator) {
            case 0: // If the equipment type indicator is 0, only the common pairs apply
                break;
            case 1: // If the equipment type indicator is 1
                enchantmentPairs.add(Pair.of(FableEnchantments.LIFE_STEALER, FableEnchantments.DEATH_STEALER_CURSE)); // Add the FableEnchantments.LIFE_STEALER and FableEnchantments.DEATH_STEALER_CURSE enchantment pair to the list
                enchantmentPairs.add(Pair.of(FableEnchantments.PENETRATION, FableEnchantments.BLUNTNESS_CURSE)); // Add the FableEnchantments.PENETRATION and FableEnchantments.BLUNTNESS_CURSE enchantment pair to the list
                break;
            case 2: // If the equipment type indicator is 2
                enchantmentPairs.add(Pair.of(FableEnchantments.FOCUS, FableEnchantments.INACCURACY_CURSE)); // Add the FableEnchantments.FOCUS and FableEnchantments.INACCURACY_CURSE enchantment pair to the list
                break;
            case 3: // If the equipment type indicator is 3
                enchantmentPairs.add(Pair.of(FableEnchantments.VITALITY, Enchantments.BINDING_CURSE)); // Add the FableEnchantments.VITALITY and Enchantments.BINDING_CURSE enchantment pair to the list
                break;
            case 4: // If the equipment type indicator is 4
                enchantmentPairs.add(Pair.of(FableEnchantments.VITALITY, Enchantments.BINDING_CURSE)); // Add the FableEnchantments.VITALITY and Enchantments.BINDING_CURSE enchantment pair to the list
                enchantmentPairs.add(Pair.of(FableEnchantments.ADRENALINE, FableEnchantments.OTIUM_CURSE)); // Add the FableEnchantments.ADRENALINE and FableEnchantments.OTIUM_CURSE enchantment pair to the list
                break;
            case 5: // If the equipment type indicator is 5
                enchantmentPairs.add(Pair.of(FableEnchantments.INVULNERABILITY, FableEnchantments.VULNERABILITY_CURSE)); // Add the FableEnchantments.INVULNERABILITY and FableEnchantments.VULNERABILITY_CURSE enchantment pair to the list
                break;
            default:
                return false; // Return false by default
        }
        return enchantmentPairs.stream().allMatch(pair -> // Check if every pair is maxed out on one side
                BetterEnchantmentHelper.isMaxLevel(pair.getLeft(), stack) || // Check if the enchantment is at max level
                        BetterEnchantmentHelper.isMaxLevel(pair.getRight(), stack) // Check if the opposite enchantment is at max level
        );
    }

    // A map to store the sacrifice probabilities of different items
    public static final Map<Item, Integer> SACRIFICE_PROBABILITIES = Map.of(
            Items.NETHER_STAR, 100,
            FableItems.NETHER_INGOT, 5,
            FableItems.NETHER_BLOCK, 10,
            Items.ENDER_EYE, 20,
            Items.WITHER_ROSE, 35,
            Items.WITHER_SKELETON_SKULL, 50,
            Items.NETHERITE_INGOT, 75,
            Items.NETHERITE_BLOCK, 100,
            FableItems.OGER_STATUE, 100,
            Items.PLAYER_HEAD, 9999 // Always rolls a good enchantment
    );

    // A method to calculate the sacrifice probability of an item
    private static int calculateSacrificeProbability(ItemStack stack) {
        // Only the item type counts, not the stack size. Empty stacks and unlisted items give 0.
        return SACRIFICE_PROBABILITIES.getOrDefault(stack.getItem(), 0); // Return the sacrifice probability of the item or 0 if the item is not found in the map
    }

    // The main method for the block entity's ticking
    public static void tick(Level world, BlockPos blockPos, BlockState blockState, OrkusBlockEntity blockEntity) {
        boolean dirty = false; // Whether the block entity is dirty
        blockState.setValue(OrkusBlock.LIT, blockEntity.isPerformingRitual()); // Set the lit state of the block state
        // Recomputed every tick from ritualTime alone, so a ritual only keeps running while
        // ritualTime is strictly between 0 and the total, or while the start condition below
        // holds.
        blockEntity.shouldPerformRitual = blockEntity.isPerformingRitual(); // Set the shouldPerformRitual of the block entity
        // Taken before this tick changes anything, so the block is only rewritten when the lit
        // state actually flips.
        boolean blockStateRitual = blockEntity.isPerformingRitual(); // Get the current ritual state of the block entity
        // Slot layout is 0 input, 1 output, 2 soul orb, 3 sacrifice.
        ItemStack inputStack = blockEntity.inventory.get(0); // Get the ItemStack stored in the block entity
        ItemStack outputStack = blockEntity.inventory.get(1); // Get the second ItemStack stored in the block entity
        ItemStack soulOrbStack = blockEntity.inventory.get(2); // Get the third ItemStack stored in the block entity
        ItemStack sacrificeStack = blockEntity.inventory.get(3); // Get the fourth ItemStack stored in the block entity

        if (!blockEntity.shouldPerformRitual) {
            // Drains 5 points per tick while more than 5 durability remains, then 1 per tick. For
            // example, max 100 with damage 97 leaves 3, so it drains singly.
            if (soulOrbStack.getItem() == FableItems.SOUL_ORB && soulOrbStack.getDamageValue() < soulOrbStack.getMaxDamage()) { // Check if the ItemStack is a SoulOrbItem
                blockEntity.soulDurability = soulOrbStack.getMaxDamage() - soulOrbStack.getDamageValue(); // Set the soulDurability of the block entity to the remaining durability of the ItemStack
                if (blockEntity.soulDurability > 0 && blockEntity.canBeFilled) {
                    if (blockEntity.soulDurability > 5) {
                        blockEntity.xpAmount += 5; // Add 5 xp to the xpAmount
                        soulOrbStack.setDamageValue(soulOrbStack.getDamageValue() + 5); // Set the damage value of the ItemStack to the damageValue of the ItemStack + 5
                    } else {
                        blockEntity.xpAmount++; // Increment the xpAmount
                        soulOrbStack.setDamageValue(soulOrbStack.getDamageValue() + 1); // Set the damage value of the ItemStack to the damageValue of the ItemStack + 1
                    }
                }
            }
            // Without an orb the stored XP leaks 1 point per tick down to 0, and filling is
            // allowed again once it is empty.
            if (soulOrbStack.getItem() != FableItems.SOUL_ORB || soulOrbStack.isEmpty()) { // Check if the ItemStack is not a SoulOrbItem or the ItemStack is empty
                if (blockEntity.xpAmount > 0) {
                    blockEntity.xpAmount--; // Decrement the xpAmount
                }
                if (blockEntity.xpAmount == 0) {
                    blockEntity.canBeFilled = true; // Set canBeFilled to true if the xpAmount is 0
                }
            }
        }
        // An exhausted orb blocks further filling until the XP drains to 0 or a ritual finishes.
        if (soulOrbStack.getItem() == FableItems.SOUL_ORB && soulOrbStack.getDamageValue() >= soulOrbStack.getMaxDamage()) {
            blockEntity.canBeFilled = false; // Set canBeFilled to false if the ItemStack is a SoulOrbItem and the damageValue of the ItemStack is greater than or equal to the maxDamage of the ItemStack
        }
        // This is the start condition. soulDurability is read before this tick's drain, so 1 means
        // the orb just gave its last point. An empty orb slot also qualifies.
        if ((blockEntity.soulDurability == 1 || soulOrbStack.isEmpty()) && blockEntity.xpAmount > 0 && isOrkusEnchantable(inputStack) && outputStack.isEmpty()) { // Check if the soulDurability of the block entity is 1 or the soul orb slot is empty, the xpAmount is greater than 0, the input is enchantable and the output slot is empty
            blockEntity.shouldPerformRitual = true; // Start the ritual
        }

        // Progress and enchanting run only on the server. The client sees ritualTime through the
        // ContainerData.
        if (world != null && !world.isClientSide()) { // Check if the world is not null and the world is not a client
            if (blockEntity.shouldPerformRitual && isOrkusEnchantable(inputStack) && outputStack.isEmpty()) { // Check if the shouldPerformRitual is true, the input is enchantable and the output slot is empty
                // ritualTime climbs to the total over 350 ticks, and the enchanting happens on the
                // tick after that.
                if (blockEntity.ritualTime != blockEntity.ritualTimeTotal) { // Check if the ritualTime is not equal to the ritualTimeTotal
                    blockEntity.ritualTime++; // Increment the ritualTime
                    dirty = true; // Set dirty to true
                } else {
                    blockEntity.shouldPerformRitual = false; // Set shouldPerformRitual to false
                    blockEntity.ritualTime = 0; // Set ritualTime to 0
                    blockEntity.canBeFilled = true; // Set canBeFilled to true
                    // The cast holds because the client side was excluded above.
                    EntityTypes.LIGHTNING_BOLT.spawn((ServerLevel) world, blockPos, EntitySpawnReason.TRIGGERED); // Spawn a lightning bolt at the blockPos
                    // Read before the shrink, so the item being consumed is the one counted.
                    blockEntity.sacrificeProbability = calculateSacrificeProbability(sacrificeStack); // Calculate the sacrificeProbability

                    if (!sacrificeStack.isEmpty()) {
                        sacrificeStack.shrink(1); // Shrink the sacrificeStack if the sacrificeStack is not empty
                    }
                    int inputIndicator = getEquipmentTypeIndicator(inputStack); // Get the equipment type indicator of the inputStack
                    // How good the roll is depends on the XP stored at the moment the ritual
                    // finishes.
                    ResourceKey<Enchantment> enchantment = getRandomEnchantment(inputIndicator, calcIfIsGood(blockEntity.xpAmount, blockEntity.sacrificeProbability)); // Roll a random enchantment
                    enchanting:
                    {
                        // getRandomEnchantment may yield null, in which case the item is left
                        // unenchanted but still moves to the output.
                        if (enchantment != null) { // Check if the enchantment is not null
                            // With neither the enchantment nor its opposite on the item, it is
                            // added new.
                            if (BetterEnchantmentHelper.getLevel(enchantment, inputStack) == 0 && BetterEnchantmentHelper.getLevel(FableMod.getInstance().getOpposites().getOpposite(enchantment), inputStack) == 0) { // Check if the enchantment level of the enchantment is 0 and the enchantment level of the opposite of the enchantment is 0
                                if (blockEntity.sacrificeProbability >= 100) { // Check if the sacrificeProbability is greater than or equal to 100
                                    // nextInt(max) + 1 gives a level from 1 to max, so max must be
                                    // at least 1. Sacrifices worth under 100 only ever add level
                                    // 1.
                                    BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, new Random().nextInt(BetterEnchantmentHelper.getMaxLevel(world.getServer(), enchantment)) + 1); // Add a random level of the enchantment to the inputStack
                                } else {
                                    BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, 1); // Add the enchantment to the inputStack
                                }
                            } else if (!(BetterEnchantmentHelper.getLevel(enchantment, inputStack) > 0) || BetterEnchantmentHelper.isMaxLevel(enchantment, inputStack) || BetterEnchantmentHelper.getLevel(FableMod.getInstance().getOpposites().getOpposite(enchantment), inputStack) != 0) {
                                // Rerolls until an enchantment turns up that is already on the
                                // item, below its max and has no opposite on it. A roll whose
                                // enchantment and opposite are both absent is added new instead.
                                int rerolls = 0;
                                do {
                                    // Leaves the item as it is when a roll finds neither the
                                    // enchantment nor its opposite present, or when every pair for
                                    // this equipment type already has a maxed side. The reroll cap
                                    // ends it when no roll can take, as with XP below level 1 (only
                                    // curses) and every curse blocked by its present opposite.
                                    if ((BetterEnchantmentHelper.getLevel(enchantment, inputStack) < 1 && BetterEnchantmentHelper.getLevel(FableMod.getInstance().getOpposites().getOpposite(enchantment), inputStack) < 1) || getIfIsMaxedOut(inputStack, inputIndicator) || ++rerolls > 10000) {
                                        break enchanting; // Stop if neither the enchantment nor its opposite is present, if the item is maxed out or after 10000 rerolls
                                    }
                                    enchantment = getRandomEnchantment(inputIndicator, calcIfIsGood(blockEntity.xpAmount, blockEntity.sacrificeProbability)); // Get a new enchantment
                                    if (enchantment == null) { // Check if the enchantment is null
                                        break enchanting; // Stop if the enchantment is null
                                    }
                                    if (BetterEnchantmentHelper.getLevel(enchantment, inputStack) == 0 && BetterEnchantmentHelper.getLevel(FableMod.getInstance().getOpposites().getOpposite(enchantment), inputStack) == 0) { // Check if the enchantment level of the enchantment is 0 and the enchantment level of the opposite of the enchantment is 0
                                        if (blockEntity.sacrificeProbability >= 100) { // Check if the sacrificeProbability is greater than or equal to 100
                                            BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, new Random().nextInt(BetterEnchantmentHelper.getMaxLevel(world.getServer(), enchantment)) + 1); // Add a random level of the enchantment to the inputStack
                                        } else {
                                            BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, 1); // Add the enchantment to the inputStack
                                        }
                                        break enchanting;
                                    }
                                } while (!(BetterEnchantmentHelper.getLevel(enchantment, inputStack) > 0) || BetterEnchantmentHelper.isMaxLevel(enchantment, inputStack) || BetterEnchantmentHelper.getLevel(FableMod.getInstance().getOpposites().getOpposite(enchantment), inputStack) != 0); // Reroll until an enchantment is found that is present, not maxed out and has no opposite on the item
                                // Reached after a successful reroll. The enchantment is upgraded
                                // by removing it and re-adding it at a higher level.
                                int level = BetterEnchantmentHelper.getLevel(enchantment, inputStack); // Get the level of the enchantment
                                BetterEnchantmentHelper.removeSpecificEnchantment(inputStack, enchantment, level); // Remove the specific enchantment from the inputStack
                                if (blockEntity.sacrificeProbability >= 100) { // Check if the sacrificeProbability is greater than or equal to 100
                                    int difference = BetterEnchantmentHelper.getMaxLevel(world.getServer(), enchantment) - level; // Calculate the difference between the maxLevel of the enchantment and the level variable
                                    // nextInt throws on a bound of 0 or less, so this relies on
                                    // the enchantment being below its max. For example, level 2 of
                                    // max 5 gives a difference of 3 and a new level from 3 to 5.
                                    BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, level + new Random().nextInt(difference) + 1); // Add a random level of the enchantment to the inputStack
                                } else {
                                    BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, level + 1); // Add the enchantment to the inputStack
                                }
                            } else {
                                // The first roll was present, below max and unopposed, so it is
                                // upgraded directly.
                                int level = BetterEnchantmentHelper.getLevel(enchantment, inputStack); // Get the level of the enchantment
                                BetterEnchantmentHelper.removeSpecificEnchantment(inputStack, enchantment, level); // Remove the specific enchantment from the inputStack
                                if (blockEntity.sacrificeProbability >= 100) { // Check if the sacrificeProbability is greater than or equal to 100
                                    int difference = BetterEnchantmentHelper.getMaxLevel(world.getServer(), enchantment) - level; // Calculate the difference between the maxLevel of the enchantment and the level variable
                                    BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, level + new Random().nextInt(difference) + 1); // Add a random level of the enchantment to the inputStack
                                } else {
                                    BetterEnchantmentHelper.safeAddEnchantment(world.getServer(), inputStack, enchantment, level + 1); // Add the enchantment to the inputStack
                                }
                            }
                        } else {
                            System.out.print("Enchantment is null"); // Print a message if the enchantment is null
                        }
                    }
                    // The copy is taken after enchanting and before the shrink, so the output
                    // holds the enchanted item while the input is consumed.
                    blockEntity.inventory.set(1, inputStack.copy()); // Put a copy of the inputStack into the output slot
                    // Reset so the next ritual starts from no XP and no sacrifice bonus.
                    blockEntity.xpAmount = 0; // Set the xpAmount to 0
                    blockEntity.sacrificeProbability = 0; // Set the sacrificeProbability to 0
                    inputStack.shrink(1); // Shrink the inputStack
                    dirty = true; // Set dirty to true
                }
            }
        }

        // Writes the block only on a change of lit state. Flag 3 notifies neighbours and sends the
        // update to clients.
        if (blockStateRitual != blockEntity.isPerformingRitual()) { // Check if the blockStateRitual is not equal to the isPerformingRitual of the block entity
            blockState = blockState.setValue(OrkusBlock.LIT, blockEntity.isPerformingRitual()); // Set the lit of the blockState to the isPerformingRitual of the block entity
            assert world != null;
            world.setBlock(blockPos, blockState, 3); // Set the block of the world to the blockPos and blockState
        }

        // Marks the block entity for saving only when ritual progress or the inventory changed
        // this tick.
        if (dirty) {
            blockEntity.setChanged(); // Set the block entity to changed
        }
    }

}
