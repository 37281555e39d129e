// Stand-in for Minecraft 1.21.9's IllagerEntity (class_1543), which cannot be had here, with what the raider and patrol
// classes above it do: a captain carries the ominous banner, which a raid gives before spawning and a patrol leader as it spawns.
package net.minecraft;

public abstract class class_1543 extends class_1588 {
	public boolean patrolLeader;
	public boolean captain;

	protected class_1543(class_1299<? extends class_1543> type, class_1937 world) {
		super(type, world);
	}

	public boolean method_58646() {
		return captain;
	}

	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
		if (patrolLeader)
			captain = true;
		return entityData;
	}
}
