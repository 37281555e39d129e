// Stand-in for Minecraft 1.21.9's Codecs (class_5699), which cannot be had here: a codec stands as the check it makes.
package net.minecraft;

import java.util.function.Predicate;

public final class class_5699 {
	public static final Predicate<Float> field_53754 = value -> value > 0;
}
