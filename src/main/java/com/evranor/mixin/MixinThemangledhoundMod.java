package com.evranor.mixin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.event.TickEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.themangledhound.ThemangledhoundMod", remap = false)
public abstract class MixinThemangledhoundMod {

	/**
	 * Shadowed queue of task and remaining tick count pairs, shared with the target class.
	 */
	@Shadow
	@Final
	private static Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue;

	/**
	 * On the END phase of the server tick, counts every queued task down by one,
	 * removes and runs those that are due, and cancels the original handler.
	 * Tasks are collected first and run after the queue walk.
	 */
	@Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
	private void mangledhoundfix$fastTick(TickEvent.ServerTickEvent event, CallbackInfo ci) {
		if (event.phase == TickEvent.Phase.END) {
			List<Runnable> ready = new ArrayList<>();
			Iterator<AbstractMap.SimpleEntry<Runnable, Integer>> it = workQueue.iterator();
			while (it.hasNext()) {
				AbstractMap.SimpleEntry<Runnable, Integer> work = it.next();
				// A task queued with a count of 1 runs on the next END phase; zero or negative
				// runs then too.
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0) {
					ready.add(work.getKey());
					it.remove();
				}
			}
			// Running after the walk keeps a task that queues new work from changing the queue
			// mid-iteration.
			ready.forEach(Runnable::run);
			// Only END is cancelled; the original handler still runs on START.
			ci.cancel();
		}
	}

}
