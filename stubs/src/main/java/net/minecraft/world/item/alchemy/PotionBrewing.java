// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionBrewing: the brewing recipes (potion + ingredient -> potion) and
// brewing a potion stack with them. Not the real implementation.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PotionBrewing {
    private final List<Mix> potionMixes;

    private PotionBrewing(List<Mix> potionMixes) {
        this.potionMixes = potionMixes;
    }

    /** The recipes a server uses: the vanilla mixes (and whatever is added after them). */
    public static PotionBrewing bootstrap() {
        Builder builder = new Builder();
        addVanillaMixes(builder);
        return builder.build();
    }

    /** The vanilla recipes. The vanilla potions are not modelled, so there are none here. */
    public static void addVanillaMixes(Builder builder) {
    }

    public boolean hasMix(ItemStack potion, ItemStack ingredient) {
        return this.findMix(potion, ingredient).isPresent();
    }

    /** The brewed potion (same item, new contents), or the potion unchanged when no recipe fits. */
    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        Optional<Mix> mix = this.findMix(potion, ingredient);
        if (mix.isEmpty()) {
            return potion;
        }
        ItemStack result = potion.copy();
        result.set(DataComponents.POTION_CONTENTS, new PotionContents(mix.get().to()));
        return result;
    }

    private Optional<Mix> findMix(ItemStack potion, ItemStack ingredient) {
        if (!(potion.getItem() instanceof PotionItem) || ingredient.isEmpty()) {
            return Optional.empty();
        }
        PotionContents contents = potion.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        for (Mix mix : this.potionMixes) {
            if (contents.is(mix.from()) && ingredient.is(mix.ingredient())) {
                return Optional.of(mix);
            }
        }
        return Optional.empty();
    }

    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public static class Builder {
        private final List<Mix> potionMixes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            this.potionMixes.add(new Mix(from, ingredient, to));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(this.potionMixes));
        }
    }
}
