/*
 * Starts the mod through FableHost.server(), checks that MixinReport.print() reports every listed
 * mixin applied, and looks up the Titan sword under fablemod:titan_sword to confirm it is the
 * registered instance. It then builds the Fable creative tab and requires its display items to
 * equal FableMod.groupItems in the same order, 210 of them, with the Titan sword as the tab icon.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fable.fablemod.entries.FableItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.loader.MixinReport;

class StartTest {

    @Test
    void modStartsWithEveryMixinAndTheFableTabListsItsItemsInOrder() throws Exception {
        FableHost.server();
        assertTrue(MixinReport.print(), "every listed mixin applies");
        assertEquals(FableItems.TITAN_SWORD, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("fablemod", "titan_sword")));

        // Building the tab fills the display list that the next line reads, so this call must come
        // before getDisplayItems.
        FableMod.FABLE_GROUP.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<Item> shown = FableMod.FABLE_GROUP.getDisplayItems().stream().map(ItemStack::getItem).toList();
        // List equality checks order as well as membership, and the size check pins the count at
        // 210, so adding or removing a tab entry means updating both.
        assertEquals(FableMod.groupItems, shown);
        assertEquals(210, shown.size());
        assertEquals(FableItems.TITAN_SWORD, FableMod.FABLE_GROUP.getIconItem().getItem());
    }
}
