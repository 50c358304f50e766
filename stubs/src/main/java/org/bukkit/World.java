package org.bukkit;

/** Stand-in for Bukkit's World: its seed and its chunks. */
public class World {
	private final long seed;

	public World(long seed) {
		this.seed = seed;
	}

	public long getSeed() {
		return seed;
	}

	public Chunk getChunkAt(Location location) {
		return new Chunk((int) Math.floor(location.getX() / 16), (int) Math.floor(location.getZ() / 16));
	}
}
