// Stand-in.
package net.neoforged.neoforge.event.server;

/**
 * Carries no server, unlike NeoForge's event.
 */
public record ServerStoppedEvent() {}
