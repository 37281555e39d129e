// Stand-in for Minecraft 1.21.9's Vec3d (class_243), which cannot be had here.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public class_243 method_18805(double x, double y, double z) {
		return new class_243(this.x * x, this.y * y, this.z * z);
	}
}
