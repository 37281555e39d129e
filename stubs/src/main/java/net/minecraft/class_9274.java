// Stand-in for Minecraft 1.21.9's AttributeModifierSlot (class_9274), which cannot be had here: the main hand.
package net.minecraft;

public enum class_9274 {
	field_49217("mainhand");

	private final String name;

	class_9274(String name) {
		this.name = name;
	}

	public String method_15434() {
		return name;
	}
}
