// Stand-in.
package net.neoforged.neoforge.client.network;

public class ClientPacketDistributor {
	/**
	 * Runs the registered handler at once, in process, without a network.
	 */
	public static void sendToServer(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) { net.neoforged.neoforge.network.registration.PayloadRegistrar.send(net.minecraft.client.Minecraft.getInstance().player, payload); }
}
