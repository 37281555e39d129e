// Stand-in for Minecraft 1.21.9's MoveControl (class_1335), which cannot be had here: the strafing it was told to do.
package net.minecraft;

public class class_1335 {
	public float forwardMovement;
	public float sidewaysMovement;

	public void method_6243(float forward, float sideways) {
		this.forwardMovement = forward;
		this.sidewaysMovement = sideways;
	}
}
