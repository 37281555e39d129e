// Stand-in for Minecraft 1.21.9's ItemStack (class_1799), which cannot be had here: an item, a count, the damage it took,
// and its components, which start as the item's own.
package net.minecraft;

import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.function.TriConsumer;
import org.apache.commons.lang3.mutable.MutableBoolean;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);
	private final class_1792 item;
	private final class_9323 components;
	public int count;
	public int damage;

	public class_1799(class_1935 item) {
		this.item = (class_1792) item;
		this.count = item == null ? 0 : 1;
		this.components = new class_9323(item == null ? Map.of() : this.item.settings.components);
	}

	public class_1792 method_7909() {
		return count > 0 ? item : null;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public class_9323 method_57353() {
		return components;
	}

	public Object method_58694(class_9331<?> type) {
		return components.method_58694(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.components.put(type, value);
	}

	public boolean method_63692() {
		return item != null && item.settings.maxDamage > 0 && damage >= item.settings.maxDamage - 1;
	}

	/** Takes the damage; a stack whose damage reaches its durability breaks and is used up */
	public void method_71012(int amount, class_1309 entity, class_1268 hand) {
		if (item == null || item.settings.maxDamage <= 0)
			return;
		damage += amount;
		if (damage >= item.settings.maxDamage)
			count--;
	}

	/** The tooltip's attribute modifier lines: for each slot, a header, then each modifier the stack gives there */
	public void method_57363(Consumer<class_2561> textConsumer, class_10712 displayComponent, class_1657 player) {
		for (class_9274 slot : class_9274.values()) {
			MutableBoolean mutableBoolean = new MutableBoolean(true);
			this.method_60617(slot, (attribute, modifier, display) -> {
				if (mutableBoolean.isTrue()) {
					textConsumer.accept(class_5244.field_39003);
					textConsumer.accept(class_2561.method_43471("item.modifiers." + slot.method_15434()).method_27692(class_124.field_1080));
					mutableBoolean.setFalse();
				}
				textConsumer.accept(class_2561.method_43469("attribute.modifier.plus.0", modifier, attribute));
			});
		}
	}

	/** Hands each attribute modifier the stack gives in that slot to the consumer; the stand-in's items give none */
	public void method_60617(class_9274 slot, TriConsumer<Object, Object, Object> consumer) {
	}
}
