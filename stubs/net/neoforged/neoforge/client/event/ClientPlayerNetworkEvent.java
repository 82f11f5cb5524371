// Stand-in.
package net.neoforged.neoforge.client.event;

/**
 * These events carry no player or connection, unlike NeoForge's.
 */
public class ClientPlayerNetworkEvent {
	public record LoggingIn() {}

	public record LoggingOut() {}
}
