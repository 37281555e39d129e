// Stand-in for Minecraft 1.21.9's ItemGroup (class_1761), which cannot be had here: a creative tab lists the game's entries,
// then what Fabric API's listeners add to them (Fabric API does that from its own mixin).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_1761 {
	private final class_5321<class_1761> key;
	private final class_1935[] items;

	public class_1761(class_5321<class_1761> key, class_1935... items) {
		this.key = key;
		this.items = items;
	}

	public List<class_1799> entries() {
		FabricItemGroupEntries entries = new FabricItemGroupEntries(new ArrayList<>());
		for (class_1935 item : items)
			entries.stacks.add(new class_1799(item));
		ItemGroupEvents.modifyEntriesEvent(key).listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries.stacks;
	}
}
