// Stand-in for Minecraft 1.21.9's ClientWorld (class_638), which cannot be had here.
package net.minecraft;

public class class_638 extends class_1937 {
}
