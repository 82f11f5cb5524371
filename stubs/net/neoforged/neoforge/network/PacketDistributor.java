// Stand-in.
package net.neoforged.neoforge.network;

public class PacketDistributor {
	/**
	 * Calls the handler directly instead of sending over the network.
	 */
	public static void sendToPlayer(Object player, net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) { net.neoforged.neoforge.network.registration.PayloadRegistrar.send(player, payload); }
}
