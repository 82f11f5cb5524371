// Stand-in.
package net.neoforged.neoforge.event.server;

public record ServerStartedEvent(net.minecraft.server.MinecraftServer getServer) {}
