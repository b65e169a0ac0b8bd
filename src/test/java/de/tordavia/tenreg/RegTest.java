/*
 * Runs each kind of entry the way a mod would: entries are built through a Reg, register() is
 * called, and the results are read back from the stub registries, creative-tab events, tooltip
 * event and render-layer map. Those stubs keep static state that outlives a single test, so each
 * test gives its Reg its own namespace to keep ids from colliding. The fabric.side system property
 * chooses the side, and it is reset after every test.
 */
package de.tordavia.tenreg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import de.tordavia.tenreg.block.BlockEntry;
import de.tordavia.tenreg.component.ComponentTypeEntry;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.entity.EntityEntry;
import de.tordavia.tenreg.fluid.FluidEntry;
import de.tordavia.tenreg.item.ItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_11515;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_52;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each job as a mod runs it: entries built through a Reg, then register().
 */
class RegTest {
	@AfterEach
	void backToClient() {
		// The stub loader reads an unset fabric.side as client, so clearing it puts the next test
		// back on the client even after a test has set server.
		System.clearProperty("fabric.side");
	}

	private static List<String> tooltip(class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		// The event is static, so listeners that earlier tests registered run here as well, each
		// appending to lines.
		ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
		return lines.stream().map(class_2561::method_10851).toList();
	}

	@Test
	void componentTypeIsKeptOnStacksAndShownInTooltips() {
		Reg reg = new Reg("components");
		ComponentTypeEntry<Integer> charge = reg.getComponentTypeReg().ofCodec(Codec.INT).cache()
				.tooltipLine(value -> class_2561.method_43470("Charge: " + value)).build("charge");
		reg.register();
		assertSame(charge.get(), class_7923.field_49658.method_63535(reg.id("charge")));
		class_1799 stack = new class_1799(class_1802.field_8550);
		// A fresh stack carries no charge, so getOptional is empty and getOrDefault falls back to
		// 5.
		assertEquals(Optional.empty(), charge.getOptional(stack));
		assertEquals(5, charge.getOrDefault(stack, 5));
		// set returns the value it replaced: null on the first set, then 3 when 4 overwrites it,
		// after which both reads give 4.
		assertNull(charge.set(stack, 3));
		assertEquals(3, charge.set(stack, 4));
		assertEquals(4, charge.get(stack));
		assertEquals(4, charge.getOrDefault(stack, 5));
		// The tooltipLine function turns the stored 4 into the single line Charge: 4.
		assertEquals(List.of("Charge: 4"), tooltip(stack));
	}

	@Test
	void componentTooltipIsLeftOutOnTheServer() {
		// Setting server before building means no tooltip line may be hooked up, so a stack
		// carrying the label still shows no lines.
		System.setProperty("fabric.side", "server");
		Reg reg = new Reg("servercomponents");
		ComponentTypeEntry<String> label = reg.getComponentTypeReg().ofCodec(Codec.STRING).tooltipLine(class_2561::method_43470).build("label");
		reg.register();
		class_1799 stack = new class_1799(class_1802.field_8550);
		label.set(stack, "hidden");
		assertEquals(List.of(), tooltip(stack));
	}

	@Test
	void entityTypeAndSpawnEggAreRegistered() {
		Reg reg = new Reg("entities");
		// simpleEgg adds an item registered under the entity's path plus _spawn_egg, reached
		// through getItem().
		EntityEntry<class_1297> ghoul = reg.getEntityReg().builder().spawnGroup(class_1311.field_6302).factory(class_1297::new)
				.name("Ghoul").drops(class_52.method_324()).simpleEgg().build("ghoul");
		reg.register();
		assertSame(ghoul.get(), class_7923.field_41177.method_63535(reg.id("ghoul")));
		assertSame(ghoul.getItem().get(), class_7923.field_41178.method_63535(reg.id("ghoul_spawn_egg")));
		// The expected key follows entity.<namespace>.<path>, here entities and ghoul.
		assertEquals("entity.entities.ghoul", ghoul.getTranslationKey());
	}

	@Test
	void entityTypeNeedsSpawnGroupAndFactory() {
		Reg reg = new Reg("brokenentities");
		// Leaving out either the spawn group or the factory makes build itself throw, before
		// register() is ever reached.
		assertThrows(IllegalStateException.class, () -> reg.getEntityReg().builder().factory(class_1297::new).build("nogroup"));
		assertThrows(IllegalStateException.class, () -> reg.getEntityReg().builder().spawnGroup(class_1311.field_6294).build("nofactory"));
	}

	@Test
	void itemIsRegisteredAndJoinsItsTabs() {
		Reg reg = new Reg("items");
		// This listener is registered before the entry and fills the ingredients tab with bucket,
		// then lava bucket. The stub event runs listeners in registration order, so the bucket is
		// already present when the ruby is placed after it.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.method_45421(class_1802.field_8550);
			entries.method_45421(class_1802.field_8187);
		});
		// The first group only adds the ruby to its tab; the second names the bucket it must
		// follow in the ingredients tab.
		ItemEntry<class_1792> ruby = reg.getItemReg().builder().constructor(class_1792::new).translation(TranslationMaker.simple("Ruby"))
				.simpleModel().group(class_7706.field_40195).group(class_1802.field_8550, class_7706.field_41062).build("ruby");
		reg.register();
		assertSame(ruby.get(), class_7923.field_41178.method_63535(reg.id("ruby")));
		assertEquals("item.items.ruby", ruby.getTranslationKey());
		// A fresh entries object replays only the listeners of this one tab.
		FabricItemGroupEntries ingredients = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
		int bucket = ingredients.getEntries().indexOf(class_1802.field_8550);
		// Worked order: the first listener gives bucket, lava bucket; the ruby then goes right
		// after the bucket, giving bucket, ruby, lava bucket.
		assertEquals(List.of(class_1802.field_8550, ruby.get(), class_1802.field_8187), ingredients.getEntries().subList(bucket, bucket + 3));
		FabricItemGroupEntries buildingBlocks = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).invoker().modifyEntries(buildingBlocks);
		assertTrue(buildingBlocks.getEntries().contains(ruby.get()));
	}

	@Test
	void blockAndItsItemAreRegistered() {
		Reg reg = new Reg("blocks");
		BlockEntry<class_2248> ore = reg.getBlockReg().builder().constructor(class_2248::new).translation(TranslationMaker.simple("Ore")).build("ore");
		// ore.get() is read inside the lambda, not at build time, so the block only has to exist
		// once the item is constructed.
		ItemEntry<class_1792> oreItem = reg.getItemReg().builder().constructor(settings -> new class_1747(ore.get(), settings)).build("ore");
		reg.register();
		// Block and item share the path ore but live in separate registries, so neither lookup
		// hides the other.
		assertSame(ore.get(), class_7923.field_41175.method_63535(reg.id("ore")));
		assertEquals("block.blocks.ore", ore.getTranslationKey());
		assertSame(oreItem.get(), class_7923.field_41178.method_63535(reg.id("ore")));
	}

	@Test
	void fluidRegistersItsFluidsBlockAndBucket() {
		Reg reg = new Reg("fluids");
		List<class_2960> transformedIds = new ArrayList<>();
		// Still and flowing fluids are two separate anonymous instances, one for each registered
		// id; transformWithId records every id it is given.
		FluidEntry<class_3609> oil = reg.getFluidReg().builder().constructor(() -> new class_3609() {
		}).flowingConstructor(() -> new class_3609() {
		}).name("Oil").simpleBlock().simpleBucket().translucent().transformWithId((builder, id) -> transformedIds.add(id)).build("oil");
		oil.callback();
		reg.register();
		// The transform ran exactly once, with the id of the still fluid and not flowing_oil.
		assertEquals(List.of(reg.id("oil")), transformedIds);
		assertSame(oil.getBase(), class_7923.field_41173.method_63535(reg.id("oil")));
		// The flowing fluid takes the path with a flowing_ prefix, the bucket the path with an
		// _bucket suffix, and the block the plain path.
		assertSame(oil.getFlowing(), class_7923.field_41173.method_63535(reg.id("flowing_oil")));
		assertSame(oil.getBlock().get(), class_7923.field_41175.method_63535(reg.id("oil")));
		assertSame(oil.getBucket().get(), class_7923.field_41178.method_63535(reg.id("oil_bucket")));
		// translucent() must set both fluids to field_60926; any fluid never put in the stub map
		// reads as field_60923.
		assertEquals(class_11515.field_60926, BlockRenderLayerMap.getFluid(oil.getBase()));
		assertEquals(class_11515.field_60926, BlockRenderLayerMap.getFluid(oil.getFlowing()));
	}
}
