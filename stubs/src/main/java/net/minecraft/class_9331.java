// Stand-in for Minecraft 1.21.9's ComponentType (class_9331) and its Builder, which cannot be had here:
// a kind of data an item stack carries, with the codecs that would save it and send it.
package net.minecraft;

import java.util.function.Function;
import java.util.function.Predicate;

public final class class_9331<T> {
	public final Predicate<T> codec;
	public final Function<T, Integer> packetCodec;

	private class_9331(Predicate<T> codec, Function<T, Integer> packetCodec) {
		this.codec = codec;
		this.packetCodec = packetCodec;
	}

	public static <T> class_9332<T> method_57873() {
		return new class_9332<>();
	}

	public static final class class_9332<T> {
		private Predicate<T> codec;
		private Function<T, Integer> packetCodec;

		public class_9332<T> method_57881(Predicate<T> codec) {
			this.codec = codec;
			return this;
		}

		public class_9332<T> method_57882(Function<T, Integer> packetCodec) {
			this.packetCodec = packetCodec;
			return this;
		}

		public class_9331<T> method_57880() {
			return new class_9331<>(codec, packetCodec);
		}
	}
}
