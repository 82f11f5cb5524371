/*
 * Holds one config value per instance and keeps players in step with the server. Each new instance
 * is added to a static list and registered under two payload types, named from its id plus "_sync"
 * and "_update". When a player joins, each listed config sends its value to them as JSON. An
 * update from a player who can use game-master blocks replaces the value and is resent to every
 * online player. The client keeps what it receives as remote, which get prefers only while the
 * server is marked present.
 */
package dev.imb11.mru.sync;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class SyncedConfig<T> {
	private static final Gson GSON = new Gson();
	/**
	 * Holds every instance in the order it was built, and onServerJoin walks this list.
	 */
	private static final List<SyncedConfig<?>> ALL = new ArrayList<>();
	/**
	 * Stays null until setServer runs; while it is null, receiveUpdate changes the value but
	 * resends it to nobody.
	 */
	private static MinecraftServer server;

	private final Class<T> type;
	private final CustomPacketPayload.Type<Payload> syncType;
	private final CustomPacketPayload.Type<Payload> updateType;
	private T value;
	private T remote;
	private boolean serverPresent;

	public SyncedConfig(String id, Class<T> type, T value) {
		this.type = type;
		this.value = value;
		// For an id of "mru:x", the two channels are "mru:x_sync" and "mru:x_update".
		this.syncType = new CustomPacketPayload.Type<>(ResourceLocation.parse(id + "_sync"));
		this.updateType = new CustomPacketPayload.Type<>(ResourceLocation.parse(id + "_update"));
		ALL.add(this);
		SyncNetworking.register(this);
	}

	public static List<SyncedConfig<?>> all() {
		return ALL;
	}

	static void setServer(MinecraftServer server) {
		SyncedConfig.server = server;
	}

	static void onServerJoin(ServerPlayer player) {
		ALL.forEach(config -> config.sync(player));
	}

	private void sync(ServerPlayer player) {
		if (SyncNetworking.canSend(player, syncType)) SyncNetworking.send(player, new Payload(syncType, serialize(value)));
	}

	void receiveUpdate(ServerPlayer player, String json) {
		// Only game masters may change a server's config, the rule that canEdit shows on the client.
		if (!player.canUseGameMasterBlocks()) return;
		// If the JSON is malformed, Gson throws before the assignment runs, so the old value
		// stays.
		value = GSON.fromJson(json, type);
		if (server != null) server.getPlayerList().getPlayers().forEach(this::sync);
	}

	public void receiveSync(String json) {
		remote = GSON.fromJson(json, type);
	}

	public void clearRemote() {
		remote = null;
	}

	public void setServerPresent(boolean serverPresent) {
		this.serverPresent = serverPresent;
	}

	public boolean isRemote() {
		// Both checks are needed: once serverPresent is false, a leftover remote value is ignored
		// until clearRemote drops it.
		return serverPresent && remote != null;
	}

	public T get() {
		return isRemote() ? remote : value;
	}

	public String serialize(T value) {
		return GSON.toJson(value);
	}

	public CustomPacketPayload.Type<Payload> syncType() {
		return syncType;
	}

	public CustomPacketPayload.Type<Payload> updateType() {
		return updateType;
	}

	StreamCodec<FriendlyByteBuf, Payload> syncCodec() {
		return new Codec(syncType);
	}

	StreamCodec<FriendlyByteBuf, Payload> updateCodec() {
		return new Codec(updateType);
	}

	public record Payload(CustomPacketPayload.Type<Payload> type, String json) implements CustomPacketPayload {}

	private record Codec(CustomPacketPayload.Type<Payload> type) implements StreamCodec<FriendlyByteBuf, Payload> {
		public Payload decode(FriendlyByteBuf buffer) {
			return new Payload(type, buffer.readUtf());
		}

		public void encode(FriendlyByteBuf buffer, Payload payload) {
			buffer.writeUtf(payload.json());
		}
	}
}
