// Stand-in for Minecraft 1.21.9's Item (class_1792) and its Settings (class_1793), which cannot be had here:
// an item keeps the settings it was made with.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
	public final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	@Override
	public String toString() {
		return settings.registryKey.method_29177().toString();
	}

	public static class class_1793 {
		/**
		 * Unlike the game, whose setters write durability, enchantability, repair tag and
		 * fireproofing into the item's components, this stub keeps them as plain fields outside
		 * the component map.
		 */
		public int maxDamage;
		public int enchantability;
		public class_2960 repairTag;
		public boolean fireproof;
		public class_5321<class_1792> registryKey;
		public final Map<class_9331<?>, Object> components = new HashMap<>();

		public class_1793 method_7895(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}

		public class_1793 method_61649(int enchantability) {
			this.enchantability = enchantability;
			return this;
		}

		public class_1793 method_61647(class_2960 repairTag) {
			this.repairTag = repairTag;
			return this;
		}

		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public class_1793 method_24359() {
			this.fireproof = true;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> registryKey) {
			this.registryKey = registryKey;
			return this;
		}
	}
}
