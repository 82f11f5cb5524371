/*
 * Wires each synced config into NeoForge networking and tracks the running server. At payload
 * registration, each config from SyncedConfig.all() gets a server-to-client sync channel, handled
 * by SyncClientNetworking.receive, and a client-to-server update channel, handled by the config
 * with the sending player. Server start and stop set and clear the server shared through
 * SyncedConfig, and each login passes the new player to SyncedConfig.onServerJoin. canSend and
 * send let callers check a player's channel before pushing a payload.
 */
package dev.imb11.mru.sync;

import dev.imb11.mru.sync.client.SyncClientNetworking;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "mru")
public final class SyncNetworking {
	private SyncNetworking() {}

	static void register(SyncedConfig<?> config) {
	}

	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		// Optional registration lets a peer lacking these payloads still connect, so senders must
		// check the channel first.
		PayloadRegistrar registrar = event.registrar("1").optional();
		for (SyncedConfig<?> config : SyncedConfig.all()) {
			registrar.playToClient(config.syncType(), config.syncCodec(), (payload, context) ->
					SyncClientNetworking.receive(config, payload.json()));
			registrar.playToServer(config.updateType(), config.updateCodec(), (payload, context) ->
					config.receiveUpdate((ServerPlayer) context.player(), payload.json()));
		}
	}

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		SyncedConfig.setServer(event.getServer());
	}

	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event) {
		// Clearing the reference keeps a stopped server from being held after shutdown.
		SyncedConfig.setServer(null);
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) SyncedConfig.onServerJoin(player);
	}

	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
		// True only when the player's client has declared this payload id, which optional
		// registration does not guarantee.
		return player.connection.hasChannel(type.id());
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		PacketDistributor.sendToPlayer(player, payload);
	}
}
