// Stand-in for the host (Minecraft): FlowableFluid.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
}
