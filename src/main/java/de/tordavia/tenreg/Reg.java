/*
 * Groups the five sub-registries that share this Reg as root, so ids built by any of them use the
 * same namespace. Entries join their sub-registry when they are built. register() then writes them
 * into the game's registries in a fixed order, and addProviders() hands the same entries to the
 * data providers, filtered by the interface each provider needs. Entries should therefore be built
 * before either call.
 */
package de.tordavia.tenreg;

import de.tordavia.tenreg.block.BlockReg;
import de.tordavia.tenreg.component.ComponentTypeReg;
import de.tordavia.tenreg.data.interfaces.EntryWithBlockLoot;
import de.tordavia.tenreg.data.interfaces.EntryWithBlockModel;
import de.tordavia.tenreg.data.interfaces.EntryWithEntityLoot;
import de.tordavia.tenreg.data.interfaces.EntryWithItemModel;
import de.tordavia.tenreg.data.interfaces.EntryWithRecipe;
import de.tordavia.tenreg.data.interfaces.EntryWithTranslation;
import de.tordavia.tenreg.data.providers.TenregBlockLoot;
import de.tordavia.tenreg.data.providers.TenregBlockTags;
import de.tordavia.tenreg.data.providers.TenregEntityLoot;
import de.tordavia.tenreg.data.providers.TenregEntityTags;
import de.tordavia.tenreg.data.providers.TenregFluidTags;
import de.tordavia.tenreg.data.providers.TenregItemTags;
import de.tordavia.tenreg.data.providers.TenregLang;
import de.tordavia.tenreg.data.providers.TenregModels;
import de.tordavia.tenreg.data.providers.TenregRecipes;
import de.tordavia.tenreg.entity.EntityReg;
import de.tordavia.tenreg.fluid.FluidReg;
import de.tordavia.tenreg.item.ItemReg;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

/**
 * The root of a mod's registration: it holds the five sub-registries and makes ids in the mod's
 * namespace.
 */
@Getter
public class Reg {
	private final String modId;
	/**
	 * Field initialisers run before the constructor body, so modId is still null while the
	 * sub-registries are created; their constructors may store the root but must not call id().
	 */
	private final ComponentTypeReg componentTypeReg = new ComponentTypeReg(this);
	private final BlockReg blockReg = new BlockReg(this);
	private final FluidReg fluidReg = new FluidReg(this);
	private final ItemReg itemReg = new ItemReg(this);
	private final EntityReg entityReg = new EntityReg(this);

	public Reg(String modId) {
		this.modId = modId;
	}

	/**
	 * True only when the loader reports the client environment.
	 */
	public static boolean isClient() {
		return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
	}

	/**
	 * Combines modId and name: a Reg for "gen" with name "marble" gives the id written as
	 * "gen:marble" in the generated data.
	 */
	public class_2960 id(String name) {
		return class_2960.method_60655(modId, name);
	}

	private Stream<SubReg<?>> subRegs() {
		// This order fixes both the registration order and the order in which entries() passes
		// entries to the providers.
		return Stream.of(componentTypeReg, blockReg, fluidReg, itemReg, entityReg);
	}

	/**
	 * Registers every entry into the game's registries, sub-registry by sub-registry in the order
	 * component types, blocks, fluids, items, entity types, and runs each entry's postRegister.
	 */
	public void register() {
		subRegs().forEach(SubReg::register);
	}

	/**
	 * Adds every tenreg data provider to the pack, each given the entries that implement its
	 * interface.
	 */
	public void addProviders(FabricDataGenerator.Pack pack) {
		pack.addProvider((output, registries) -> new TenregLang(output, registries, entries(EntryWithTranslation.class)));
		pack.addProvider((output, registries) -> new TenregRecipes(output, registries, entries(EntryWithRecipe.class)));
		pack.addProvider((output, registries) -> new TenregBlockLoot(output, registries, entries(EntryWithBlockLoot.class)));
		pack.addProvider((output, registries) -> new TenregEntityLoot(output, registries, entries(EntryWithEntityLoot.class)));
		// addProvider returns the provider it made; the block tag provider is kept so it can be
		// passed to the item tag provider below.
		TenregBlockTags blockTags = pack.addProvider((output, registries) -> new TenregBlockTags(output, registries));
		// Each tagged sub-registry hands its provider on to the entries that carry tags of its
		// type; component types get no tag provider.
		blockReg.accept(blockTags);
		itemReg.accept(pack.addProvider((output, registries) -> new TenregItemTags(output, registries, blockTags)));
		fluidReg.accept(pack.addProvider((output, registries) -> new TenregFluidTags(output, registries)));
		entityReg.accept(pack.addProvider((output, registries) -> new TenregEntityTags(output, registries)));
		// Unlike the others, the model provider factory takes only the output.
		pack.addProvider(output -> new TenregModels(output, entries(EntryWithBlockModel.class), entries(EntryWithItemModel.class)));
	}

	/**
	 * Walks all sub-registries in subRegs() order and keeps the entries that are instances of
	 * type. The result is a new mutable list, which is empty when no entry matches.
	 */
	private <I> List<I> entries(Class<I> type) {
		return subRegs().flatMap(subReg -> subReg.getEntries().stream()).filter(type::isInstance).map(type::cast)
				.collect(Collectors.toCollection(ArrayList::new));
	}
}
