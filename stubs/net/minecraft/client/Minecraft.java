// Stand-in.
package net.minecraft.client;

public class Minecraft {
	public static final Minecraft INSTANCE = new Minecraft();
	/**
	 * The real client player is LocalPlayer, not ServerPlayer.
	 */
	public net.minecraft.server.level.ServerPlayer player;
	public boolean localServer;

	public static Minecraft getInstance() { return INSTANCE; }

	public net.minecraft.client.multiplayer.ClientPacketListener getConnection() { return player == null ? null : player.connection; }

	public boolean isLocalServer() { return localServer; }
}
