/*
 * Client side of config syncing, tracking whether the connected server offers each config's update
 * channel, applying incoming sync data and sending edits. On login each config is marked
 * server-present from its update channel; on logout each is cleared of remote state. canEdit
 * allows edits of remote configs only to players who can use game-master blocks.
 */
package dev.imb11.mru.sync.client;

import dev.imb11.mru.sync.SyncedConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

@EventBusSubscriber(modid = "mru", value = Dist.CLIENT)
public final class SyncClientNetworking {
	private SyncClientNetworking() {}

	public static void init() {}

	@SubscribeEvent
	public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
		ClientPacketListener connection = Minecraft.getInstance().getConnection();
		// A null connection marks every config as having no server support.
		SyncedConfig.all().forEach(config -> config.setServerPresent(connection != null && connection.hasChannel(config.updateType().id())));
	}

	@SubscribeEvent
	public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
		SyncedConfig.all().forEach(SyncedConfig::clearRemote);
	}

	public static void receive(SyncedConfig<?> config, String json) {
		// On an integrated local server the sync is skipped, so the client keeps its own values.
		if (!Minecraft.getInstance().isLocalServer()) config.receiveSync(json);
	}

	public static <T> void requestUpdate(SyncedConfig<T> config, T value) {
		ClientPacketListener connection = Minecraft.getInstance().getConnection();
		// Without the server's update channel the edit is dropped without an error.
		if (connection != null && connection.hasChannel(config.updateType().id())) {
			ClientPacketDistributor.sendToServer(new SyncedConfig.Payload(config.updateType(), config.serialize(value)));
		}
	}

	public static boolean canEdit(SyncedConfig<?> config) {
		// Non-remote configs are always editable locally.
		if (!config.isRemote()) return true;
		Minecraft minecraft = Minecraft.getInstance();
		return minecraft.player != null && minecraft.player.canUseGameMasterBlocks();
	}
}
