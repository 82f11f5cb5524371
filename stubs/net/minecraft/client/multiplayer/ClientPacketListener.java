// Stand-in: a connection, as channel ids.
package net.minecraft.client.multiplayer;

public class ClientPacketListener extends java.util.HashSet<Object> {
	public boolean hasChannel(Object id) { return contains(id); }
}
