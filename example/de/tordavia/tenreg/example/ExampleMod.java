/*
 * Declares one entry of each kind as static fields of a Reg with namespace "example", then main
 * plays the host. Static fields are initialised top to bottom, so an entry may only use entries
 * declared above it: MARBLE_ITEM's constructor calls MARBLE.get(), and RUBY names MARBLE_ITEM in
 * its recipe and its tab placement. main must call REG.register() before it reads tooltips or
 * tabs, because each item's tab listeners are added only when that item entry is registered. The
 * data generator step comes last and writes its files under the chosen folder.
 */
package de.tordavia.tenreg.example;

import com.mojang.serialization.Codec;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.block.BlockEntry;
import de.tordavia.tenreg.component.ComponentTypeEntry;
import de.tordavia.tenreg.data.TranslationKeyProvider;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.data.functions.ItemModeler;
import de.tordavia.tenreg.entity.EntityEntry;
import de.tordavia.tenreg.fluid.FluidEntry;
import de.tordavia.tenreg.item.ItemEntry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3609;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * An example mod with one entry of each kind, and, in main, the host's part: it registers them,
 * shows what the game would show, and runs the data generator into the folder given as argument.
 */
public class ExampleMod {
	static final Reg REG = new Reg("example");

	/**
	 * The tooltip function turns a charge of 7 into the text "Charge: 7".
	 */
	static final ComponentTypeEntry<Integer> CHARGE = REG.getComponentTypeReg().ofCodec(Codec.INT)
			.tooltipLine(charge -> class_2561.method_43470("Charge: " + charge)).build("charge");

	static final BlockEntry<class_2248> MARBLE = REG.getBlockReg().builder().constructor(class_2248::new)
			.translation(TranslationMaker.simple("Marble")).tag(class_6862.method_40092(class_7924.field_41254, REG.id("stones")))
			.loot((entry, loot) -> loot.method_46025(entry.get())).model((entry, models) -> models.method_25641(entry.get())).build("marble");

	/**
	 * Built after MARBLE, so MARBLE.get() already returns the constructed value when this
	 * constructor runs inside build.
	 */
	static final ItemEntry<class_1792> MARBLE_ITEM = REG.getItemReg().builder().constructor(settings -> new class_1747(MARBLE.get(), settings))
			.translation(TranslationMaker.simple("Marble")).model(ItemModeler.block(MARBLE)).group(class_7706.field_40195).build("marble");

	/**
	 * group(class_7706.field_41062) appends the ruby to that tab, and group(MARBLE_ITEM, ...)
	 * places it right after the marble item in the building blocks tab; both listeners are added
	 * only once the ruby is registered.
	 */
	static final ItemEntry<class_1792> RUBY = REG.getItemReg().builder().constructor(class_1792::new)
			.translation(TranslationMaker.simple("Ruby")).simpleModel().tag(class_6862.method_40092(class_7924.field_41197, REG.id("gems")))
			.recipe((generator, entry) -> generator.method_36445(entry, MARBLE_ITEM, "gems", 4))
			.group(class_7706.field_41062).group(MARBLE_ITEM, class_7706.field_40195).build("ruby");

	static final FluidEntry<class_3609> OIL = REG.getFluidReg().builder().constructor(() -> new class_3609() {
	}).flowingConstructor(() -> new class_3609() {
	}).name("Oil").simpleBlock().simpleBucket().translucent().build("oil");

	static final EntityEntry<class_1297> GHOUL = REG.getEntityReg().builder().spawnGroup(class_1311.field_6302).factory(class_1297::new)
			.name("Ghoul").tag(class_6862.method_40092(class_7924.field_41266, REG.id("undead"))).drops(class_52.method_324()).simpleEgg().build("ghoul");

	public static void main(String[] args) throws IOException {
		// Called before REG.register(), the same order the data generation test uses.
		OIL.callback();
		REG.register();

		System.out.println("Registered:");
		// Sub-registries are printed in the same order that Reg.register() walks them.
		Stream.of(REG.getComponentTypeReg(), REG.getBlockReg(), REG.getFluidReg(), REG.getItemReg(), REG.getEntityReg()).forEach(ExampleMod::printEntries);

		class_1799 stack = new class_1799(RUBY);
		CHARGE.set(stack, 7);
		List<class_2561> lines = new ArrayList<>();
		// The context and type are null, so only the stack is given to the tooltip callbacks; any
		// line added for CHARGE ends up in the list.
		ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
		System.out.println("Tooltip of a ruby with charge 7: " + lines.stream().map(class_2561::method_10851).toList());

		// Each call rebuilds the tab's entry list from the listeners registered so far, so it
		// shows only entries that have already been registered.
		printTab("Building blocks", class_7706.field_40195);
		printTab("Ingredients", class_7706.field_41062);
		printTab("Tools", class_7706.field_41060);
		printTab("Spawn eggs", class_7706.field_40205);

		System.out.println("Render layer of oil: " + BlockRenderLayerMap.getFluid(OIL.getBase()) + ", of flowing oil: " + BlockRenderLayerMap.getFluid(OIL.getFlowing()));

		// With no argument the files go to "example-data", relative to the working directory.
		Path output = Path.of(args.length > 0 ? args[0] : "example-data");
		FabricDataGenerator generator = new FabricDataGenerator(output, REG.getModId());
		REG.addProviders(generator.createPack());
		generator.run();
		System.out.println("Data generated into " + output + ":");
		// try-with-resources closes the walk stream. Only regular files are listed, sorted so the
		// listing is stable, and each path is printed relative to the output folder.
		try (Stream<Path> files = Files.walk(output)) {
			files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println("  " + output.relativize(file)));
		}
	}

	/**
	 * The type parameter ties the sub-registry to its entries, so entry.get() can be passed to
	 * that same registry's method_10221. Only entries that implement TranslationKeyProvider, such
	 * as block and item entries, get " -> " and their translation key appended.
	 */
	private static <R> void printEntries(SubReg<R> subReg) {
		subReg.getEntries().forEach(entry -> System.out.println("  " + subReg.getRegistry().method_10221(entry.get())
				+ (entry instanceof TranslationKeyProvider provider ? " -> " + provider.getTranslationKey() : "")));
	}

	private static void printTab(String name, class_5321<class_1761> tab) {
		// A fresh FabricItemGroupEntries collects what the listeners add without building a real
		// tab; the collected entries are then mapped to ids through the item registry.
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
		System.out.println("Tab " + name + ": " + entries.getEntries().stream().map(class_7923.field_41178::method_10221).toList());
	}
}
