// Stand-in for Minecraft 1.21.9's PacketCodecs (class_9135), which cannot be had here: a packet codec stands as what it writes.
package net.minecraft;

import java.util.function.Function;

public final class class_9135 {
	public static final Function<Float, Integer> field_48552 = Float::floatToIntBits;
}
