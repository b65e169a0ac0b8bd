package de.tordavia.tenreg;

import lombok.Getter;

import net.minecraft.class_2960;
import net.minecraft.class_5321;

/**
 * One entry of a sub-registry. The constructor adds it to its owner, which registers it into the
 * game's registry when the root's register() runs.
 */
@Getter
public abstract class RegEntry<R, T extends R> {
	private final SubReg<R> owner;
	private final class_5321<R> key;

	protected RegEntry(SubReg<R> owner, class_5321<R> key) {
		this.owner = owner;
		this.key = key;
		owner.add(this);
	}

	public abstract T getValue();

	public T get() {
		return getValue();
	}

	public class_2960 getId() {
		return key.method_29177();
	}

	/**
	 * Runs right after the value has been registered.
	 */
	protected void postRegister() {
	}
}
