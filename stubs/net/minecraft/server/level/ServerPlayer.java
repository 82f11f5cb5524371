// Stand-in: the server's and client's player.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class ServerPlayer {
	public final ClientPacketListener connection = new ClientPacketListener();
	public boolean gameMaster;

	/**
	 * Returns a plain flag here; Minecraft needs creative mode and permission level 2.
	 */
	public boolean canUseGameMasterBlocks() { return gameMaster; }
}
