// Stand-in.
package net.neoforged.neoforge.event.entity.player;

public class PlayerEvent {
	public record PlayerLoggedInEvent(Object getEntity) {}
}
