// Stand-in.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
	/**
	 * NeoForge returns Player, not Object.
	 */
	Object player();
}
