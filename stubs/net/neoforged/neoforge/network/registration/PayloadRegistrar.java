// Stand-in: registrar and network.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	static final Map<Object, BiConsumer<Object, CustomPacketPayload>> CHANNELS = new HashMap<>();

	/**
	 * Does nothing here; NeoForge marks the payloads optional.
	 */
	public PayloadRegistrar optional() { return this; }

	public <T> void playToClient(CustomPacketPayload.Type<?> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		CHANNELS.put(type.id(), (player, payload) -> {
			FriendlyByteBuf buffer = new FriendlyByteBuf();
			codec.encode(buffer, (T) payload);
			handler.accept(codec.decode(buffer), () -> player);
		});
	}

	/**
	 * Registers exactly like playToClient here, so no direction is enforced.
	 */
	public <T> void playToServer(CustomPacketPayload.Type<?> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) { playToClient(type, codec, handler); }

	public static void send(Object player, CustomPacketPayload payload) { CHANNELS.get(payload.type().id()).accept(player, payload); }
}
