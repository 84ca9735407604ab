// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer: an entry that drops one thing, built with a weight. Not the real implementation.
package net.minecraft.world.level.storage.loot.entries;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected LootPoolSingletonContainer(int weight) {
        super(weight);
    }

    /** T is the concrete builder, so setWeight keeps the builder's own type. A new entry weighs 1. */
    public abstract static class Builder<T extends Builder<T>> {
        /**
         * Weight only: Minecraft's builder also takes a quality.
         */
        protected int weight = 1;

        @SuppressWarnings("unchecked")
        public T setWeight(int weight) {
            this.weight = weight;
            return (T) this;
        }

        public abstract LootPoolEntryContainer build();
    }
}
