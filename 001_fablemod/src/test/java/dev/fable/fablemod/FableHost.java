/*
 * Gives the tests one shared running server and players already on it. server() starts the mod
 * from its descriptors on the first call and keeps the result in a static field, so every test in
 * the run shares one world, one tick count and one set of game rules. level() and player() both go
 * through server(). player() puts each new player straight into the player list and then connects
 * the client networking to it, so payloads a test sends next arrive as that player.
 */
package dev.fable.fablemod;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import standin.loader.Main;
import standin.loader.ModJson;

/**
 * Starts the mod once per test run on the stand-in host, the way the start command does, and
 * makes players that are already in its game, past the join and its licence check.
 */
public final class FableHost {
    /**
     * Null until the first server() call, then set once and never cleared, so whatever a test
     * leaves in the world or its rules is seen by later tests.
     */
    private static MinecraftServer server;

    private FableHost() {
    }

    /**
     * Synchronized so that two first calls at the same time cannot both start a server; every
     * later call returns the cached one.
     */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                server = Main.start(ModJson.readAll());
            } catch (ReflectiveOperationException e) {
                // The assignment above never ran, so server stays null and the next call tries to
                // start again.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static ServerLevel level() {
        // The overworld of the shared server; the tests place their blocks and players here unless
        // they ask for another level.
        return server().overworld();
    }

    /** A new player already in the game (no join event); the client's payloads are sent as this player. */
    public static ServerPlayer player() {
        // A random UUID gives each call its own profile, although all of them share the name
        // Tester.
        ServerPlayer player = new ServerPlayer(level(), new GameProfile(UUID.randomUUID(), "Tester"));
        // Placed past the join, so the join's licence check never runs for these players.
        server().getPlayerList().placePlayerPastJoin(player);
        // Connected last, after the player is in the list, so payloads sent from now on come from
        // a player the server already knows.
        ClientPlayNetworking.connect(player);
        return player;
    }
}
