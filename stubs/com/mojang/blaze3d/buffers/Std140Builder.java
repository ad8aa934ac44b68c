// Stand-in for Blaze3D's uniform buffer builder: keeps the floats written to it.
package com.mojang.blaze3d.buffers;

import java.util.ArrayList;
import java.util.List;

public class Std140Builder {
	private final List<Float> floats = new ArrayList<>();

	public Std140Builder putFloat(float value) {
		floats.add(value);
		return this;
	}

	public List<Float> floats() {
		return floats;
	}
}
