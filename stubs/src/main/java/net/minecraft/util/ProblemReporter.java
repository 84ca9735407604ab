// Stand-in for Minecraft's net.minecraft.util.ProblemReporter: where problems found while reading or writing saved data go; DISCARDING drops them. Not the real implementation.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = problem -> {
    };

    void report(String problem);
}
