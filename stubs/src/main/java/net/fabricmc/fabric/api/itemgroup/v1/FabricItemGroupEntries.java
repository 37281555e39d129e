// Stand-in for Fabric API's FabricItemGroupEntries, which cannot be had here: a creative tab's entries, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public final class FabricItemGroupEntries {
	public final List<class_1799> stacks;

	public FabricItemGroupEntries(List<class_1799> stacks) {
		this.stacks = stacks;
	}

	/** Puts the new entries right after the last entry of that item, or at the end when there is none */
	public void addAfter(class_1935 after, class_1935... newEntries) {
		int index = stacks.size() - 1;
		while (index >= 0 && stacks.get(index).method_7909() != after)
			index--;
		int at = index < 0 ? stacks.size() : index + 1;
		for (class_1935 entry : newEntries)
			stacks.add(at++, new class_1799(entry));
	}
}
