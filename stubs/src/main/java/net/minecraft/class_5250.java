// Stand-in for Minecraft 1.21.9's MutableText (class_5250), which cannot be had here: a text and its formatting.
package net.minecraft;

public final class class_5250 implements class_2561 {
	public final String key;
	public final Object[] args;
	public class_124 formatting;

	class_5250(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}
}
