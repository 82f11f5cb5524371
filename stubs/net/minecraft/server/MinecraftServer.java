// Stand-in: a server, as its players.
package net.minecraft.server;

public class MinecraftServer extends java.util.ArrayList<net.minecraft.server.level.ServerPlayer> {
	public MinecraftServer getPlayerList() { return this; }

	public MinecraftServer getPlayers() { return this; }
}
