// Stand-in for Minecraft 1.21.9's ComponentType (class_9331) and its Builder, which cannot be had here: a kind of data
// an item stack carries. The stand-in saves and sends nothing, so the builder does not keep the codecs.
package net.minecraft;

import java.util.function.Function;
import java.util.function.Predicate;

public final class class_9331<T> {
	public static <T> class_9332<T> method_57873() {
		return new class_9332<>();
	}

	public static final class class_9332<T> {
		public class_9332<T> method_57881(Predicate<T> codec) {
			return this;
		}

		public class_9332<T> method_57882(Function<T, Integer> packetCodec) {
			return this;
		}

		public class_9331<T> method_57880() {
			return new class_9331<>();
		}
	}
}
