// Stand-in for Minecraft's items.
package net.minecraft;

public enum class_1802 { field_8884 }
