// Stand-in for Fable's licence service, which the mod asks whether a joining player may play; the service is not available here, so this stand-in always refuses: every player is taken as blacklisted. Not the real implementation.
package dev.fable.fablemod;

import java.util.UUID;

public class FableLicensing {
    public static boolean isBlacklisted(UUID uuid) {
        return true;
    }
}
