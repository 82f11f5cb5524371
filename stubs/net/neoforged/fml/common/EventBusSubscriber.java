// Stand-in.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
	String modid();

	/**
	 * Empty here; NeoForge defaults to both Dist values.
	 */
	net.neoforged.api.distmarker.Dist[] value() default {};
}
