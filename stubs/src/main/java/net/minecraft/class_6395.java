// Stand-in for Minecraft 1.21.9's ClampedModelPredicateProvider (class_6395), which cannot be had here:
// a value from 0 to 1 that picks an item's model.
package net.minecraft;

public interface class_6395 {
	float call(class_1799 stack, class_1309 entity);
}
