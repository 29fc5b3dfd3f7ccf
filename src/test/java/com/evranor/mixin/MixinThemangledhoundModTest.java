/*
 * Drives the tick handler of MixinThemangledhoundMod by reflection: a static work queue is swapped
 * in, then START and END ticks are sent to check which are cancelled and when queued tasks run.
 */
package com.evranor.mixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.TickEvent.ServerTickEvent;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MixinThemangledhoundModTest {

	/**
	 * START is left alone; END counts down, runs due tasks after the walk and cancels.
	 */
	@Test
	public void endRunsDueTasksAndCancels() throws Exception {
		var ran = new ArrayList<Integer>();
		var queue = new ArrayList<SimpleEntry<Runnable, Integer>>();
		queue.add(new SimpleEntry<>(() -> ran.add(2), 2));
		// This task falls due on the first END and enqueues a one-tick task, which must wait for
		// the next END, so ran stays empty until then.
		queue.add(new SimpleEntry<>(() -> queue.add(new SimpleEntry<>(() -> ran.add(1), 1)), 1));
		var field = MixinThemangledhoundMod.class.getDeclaredField("workQueue");
		field.setAccessible(true);
		// Null target because the field is static.
		field.set(null, queue);
		assertEquals(false, tick(Phase.START).isCancelled());
		assertTrue(tick(Phase.END).isCancelled());
		assertTrue(ran.isEmpty());
		tick(Phase.END);
		// Second END: the counts 1 and 1 both reach 0, so both tasks run in queue order.
		assertEquals(List.of(2, 1), ran);
		assertTrue(queue.isEmpty());
	}

	/**
	 * Calls the handler as the woven head of {@code tick} does.
	 */
	private static CallbackInfo tick(Phase phase) throws Exception {
		var handler = MixinThemangledhoundMod.class.getDeclaredMethod("mangledhoundfix$fastTick", ServerTickEvent.class, CallbackInfo.class);
		handler.setAccessible(true);
		// Marked cancellable so the handler can cancel it without error.
		var ci = new CallbackInfo("tick", true);
		// Anonymous subclass supplies an instance for the non-static handler.
		handler.invoke(new MixinThemangledhoundMod() {}, new ServerTickEvent(phase), ci);
		return ci;
	}

}
