// Stand-in for Minecraft 1.21.5's ComponentType (class_9331): the key of a stack's component.
package net.minecraft;

/**
 * Has no methods here, unlike the game's ComponentType.
 */
public interface class_9331<T> {
}
