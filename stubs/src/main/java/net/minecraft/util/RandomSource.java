// Stand-in for Minecraft's net.minecraft.util.RandomSource: a random number source (java.util.Random underneath). Not the real implementation.
package net.minecraft.util;

import java.util.Random;

/**
 * Only three draws here; the real interface adds nextLong, nextBoolean, nextGaussian, fork and
 * setSeed.
 */
public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    static RandomSource create() {
        return new JavaRandom(new Random());
    }

    static RandomSource create(long seed) {
        return new JavaRandom(new Random(seed));
    }

    final class JavaRandom implements RandomSource {
        private final Random random;

        private JavaRandom(Random random) {
            this.random = random;
        }

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }
    }
}
