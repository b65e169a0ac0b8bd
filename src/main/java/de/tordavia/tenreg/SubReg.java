package de.tordavia.tenreg;

import de.tordavia.tenreg.data.interfaces.EntryWithTag;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import lombok.Getter;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * Base of the sub-registries. Keeps its entries in the order they were built.
 */
@Getter
public abstract class SubReg<R> {
	private final Reg root;
	private final List<RegEntry<R, ?>> entries = new ArrayList<>();

	protected SubReg(Reg root) {
		this.root = root;
	}

	public abstract class_2378<R> getRegistry();

	/**
	 * Turns a bare name into an id in the root's namespace.
	 */
	public Function<String, class_2960> id() {
		return root::id;
	}

	void add(RegEntry<R, ?> entry) {
		entries.add(entry);
	}

	/**
	 * Hands the provider to each entry that is an EntryWithTag of this registry's type.
	 */
	@SuppressWarnings("unchecked")
	public void acceptTagProvider(TenregTagProvider<R> provider) {
		entries.forEach(entry -> {
			if (entry instanceof EntryWithTag<?> entryWithTag) {
				((EntryWithTag<R>) entryWithTag).accept(provider);
			}
		});
	}

	void register() {
		entries.forEach(entry -> {
			class_2378.method_39197(getRegistry(), entry.getKey(), entry.getValue());
			entry.postRegister();
		});
	}
}
