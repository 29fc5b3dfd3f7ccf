// Stand-in for the target mod, not served here; left out of the jar.
package net.mcreator.themangledhound;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.event.TickEvent;

public class ThemangledhoundMod {

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Empty here, unlike the mod's queue-working tick.
	 */
	public void tick(TickEvent.ServerTickEvent event) {
	}

}
