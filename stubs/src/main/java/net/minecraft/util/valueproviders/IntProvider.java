// Stand-in for Minecraft's net.minecraft.util.valueproviders.IntProvider: gives an int each time it is sampled. Not the real implementation.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
