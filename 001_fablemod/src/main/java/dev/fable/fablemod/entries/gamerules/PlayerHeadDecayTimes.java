/*
 * Six named decay-time levels, ordered from VERY_SHORT to INFINITE.
 */
package dev.fable.fablemod.entries.gamerules;

public enum PlayerHeadDecayTimes {
    VERY_SHORT,
    SHORT,
    MEDIUM,
    LONG,
    VERY_LONG,
    INFINITE
}
