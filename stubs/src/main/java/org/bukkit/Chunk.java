package org.bukkit;

/** Stand-in for Bukkit's Chunk: a 16 by 16 column of the world, by its coordinates. */
public class Chunk {
	private final int x;
	private final int z;

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}
}
