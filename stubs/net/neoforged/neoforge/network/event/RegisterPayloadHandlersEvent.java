// Stand-in.
package net.neoforged.neoforge.network.event;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record RegisterPayloadHandlersEvent() {
	/**
	 * Ignores the version, which NeoForge keeps.
	 */
	public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }
}
