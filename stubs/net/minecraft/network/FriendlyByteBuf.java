// Stand-in: a buffer of strings.
package net.minecraft.network;

public class FriendlyByteBuf extends java.util.ArrayDeque<String> {
	public void writeUtf(String value) { add(value); }

	public String readUtf() { return remove(); }
}
